package com.ll.llgame.module.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.ll.llgame.view.activity.PicChooseActivity;
import com.ll.llgame.view.event.PicChooseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Opens the picture picker over a page for a requester that has no activity result of its own,
 * and hands the chosen paths on as a PicChooseEvent carrying the requester's id.
 */
public class PicChooseResultFragment extends Fragment {
    private static final String KEY_REQUEST_ID = "requestId";
    private static final String KEY_PICKER_EXTRAS = "pickerExtras";
    private static final int REQUEST_CHOOSE = 1;

    public static void start(Activity activity, int requestId, Bundle pickerExtras) {
        PicChooseResultFragment fragment = new PicChooseResultFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_ID, requestId);
        args.putBundle(KEY_PICKER_EXTRAS, pickerExtras);
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(getActivity(), PicChooseActivity.class);
            intent.putExtras(getArguments().getBundle(KEY_PICKER_EXTRAS));
            startActivityForResult(intent, REQUEST_CHOOSE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CHOOSE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("photoPathListExtraKey");
            if (paths == null) {
                paths = new ArrayList<>();
                if (data.getStringExtra("photoPathExtraKey") != null) {
                    paths.add(data.getStringExtra("photoPathExtraKey"));
                }
            }
            if (!paths.isEmpty()) {
                EventBus.getDefault().post(new PicChooseEvent()
                        .setRequestId(getArguments().getInt(KEY_REQUEST_ID)).setPathList(paths));
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
