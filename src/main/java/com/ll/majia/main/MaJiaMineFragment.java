package com.ll.majia.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;

/**
 * The "mine" tab of the exchange version (LLMaJiaActivity): the user's own page, shown by the
 * app's mine page inside this tab.
 */
public class MaJiaMineFragment extends BasePageFragment {

    private static final int CONTAINER_ID = View.generateViewId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(CONTAINER_ID);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getChildFragmentManager().findFragmentById(CONTAINER_ID) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(CONTAINER_ID, new MainMineFragment())
                    .commit();
        }
    }
}
