package com.ll.majia.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.databinding.FragmentMajiaCategoryBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.fragment.CategoryFragment;

/**
 * The category tab of the exchange version (LLMaJiaActivity): the game categories, shown by the
 * app's category page inside this tab's content area.
 */
public class MaJiaCategoryFragment extends BasePageFragment {

    private FragmentMajiaCategoryBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentMajiaCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.firstRecyclerView.setVisibility(View.GONE);
        binding.secondRecyclerView.setVisibility(View.GONE);
        if (getChildFragmentManager().findFragmentById(binding.contentLayout.getId()) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(binding.contentLayout.getId(), new CategoryFragment())
                    .commit();
        }
    }
}
