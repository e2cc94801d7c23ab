/*
 * Lets a user pick up to nine pictures, shown in a horizontal list with a trailing add slot and a
 * tips line counting chosen and remaining pictures. Tapping the add slot opens a bottom dialog
 * whose album option starts a picture chooser tagged with this view's hashCode. Chosen paths come
 * back as PicChooseEvent on the main thread while the view is attached. Deleting shrinks
 * imageList, raises remainCount, posts a delete event and reports the count to InputWidget, which
 * must already be set.
 */
package com.ll.llgame.view.widget.inputview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.navigation.AccountNavigator;
import com.ll.llgame.view.dialog.DialogHelper;
import com.ll.llgame.view.event.PicChooseEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPictureView extends RelativeLayout {
    @BindView(R.id.add_pic_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.add_pic_tips)
    TextView mTvTips;

    /**
     * Chosen picture paths in display order; the adapter reads this list directly, so indices here
     * are item positions.
     */
    private ArrayList<String> imageList;
    private PicAdapter adapter;

    private Context context;

    private boolean addClicked;
    /**
     * Pictures still allowed: starts at 9, is lowered by each batch received and raised by each
     * delete, and is passed to the chooser as its limit.
     */
    private int remainCount = 9;
    private InputWidget inputWidget;

    public AddPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
        initViews();
    }

    private void initData() {
        imageList = new ArrayList<>();
        adapter = new PicAdapter();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.gp_game_widget_input_add_picture_view, this, true);
        ButterKnife.bind(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        updateTips();
    }

    /**
     * Fills the format string with the number chosen and the number still allowed, e.g. 3 and 6
     * after three pictures are added.
     */
    public void updateTips() {
        String tips = String.format(getResources().getString(R.string.input_widget_remain_picture_tips),
                imageList.size(), remainCount);
        mTvTips.setText(tips);
    }

    public void setInputWidget(InputWidget inputWidget) {
        this.inputWidget = inputWidget;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and unregistered on detach, so events posted while
        // detached are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onPicChooseEvent(PicChooseEvent event) {
        // Accepts the id of the chooser started by this view (its hashCode, see the album option)
        // or the fixed id 1. Resetting the adapter rebinds every item, and scrolling to the last
        // item shows the add slot or the ninth picture.
        if (event.getRequestId() == this.hashCode() || event.getRequestId() == 1) {
            imageList.addAll(event.getPathList());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            remainCount -= event.getPathList().size();
            updateTips();
        }

        // Runs for every event, matched or not, so inputWidget must already be set.
        inputWidget.setImageCount(imageList.size());
    }

    /**
     * Returns the list itself, not a copy; changes by the caller show only after refresh.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    /** Shows the chosen pictures and the tips again (InputWidget.setImageCount). */
    public void refresh() {
        adapter.notifyDataSetChanged();
        updateTips();
    }

    /**
     * Opens a full-width dialog at the bottom of the screen. Cancelling it calls listener with a
     * null view, while the cancel button dismisses and passes the button. Both pick options
     * dismiss before starting their action and do not call listener.
     */
    private void showChooseDialog(final Activity activity, final View.OnClickListener listener) {

        final Dialog dialog = new Dialog(activity, R.style.ChooseImageDialogTheme);
        View v = View.inflate(activity, R.layout.dialog_choose_image, null);
        dialog.setContentView(v);

        View singlePickLayout = v.findViewById(R.id.dialog_choose_post_btn_1_layout);
        View albumPickLayout = v.findViewById(R.id.dialog_choose_post_btn_2_layout);
        View cancelBtn = v.findViewById(R.id.btn_cancel);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onClick((View) null);
                }
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        singlePickLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DialogHelper.show(activity, 1, true);
            }
        });

        albumPickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The chooser's results are matched back by this hashCode in onPicChooseEvent, and
                // remainCount caps how many can be picked.
                AccountNavigator.startPicChooser(AddPictureView.this.hashCode(), remainCount);
            }
        });


        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gp_game_input_widget_add_pic_item_iv)
        CommonImageView mIv;

        @BindView(R.id.gp_game_input_widget_add_pic_item_btn_delete)
        View mBtnDelete;

        @BindView(R.id.gp_game_input_widget_add_pic_item_btn_add)
        CommonImageView mBtnAdd;

        /**
         * Adapter position saved at bind; click handlers read it at tap time, so it holds only
         * until the list changes and the item is rebound.
         */
        private int position;


        public PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows either the add slot or a picture with delete and preview handlers. All three
         * views' visibility is set each time because holders are recycled between both kinds.
         */
        public void bind(final String imagePath, boolean isAddImage, int position) {
            this.position = position;
            if (isAddImage) {
                mIv.setVisibility(GONE);
                mBtnDelete.setVisibility(GONE);
                mBtnAdd.setVisibility(VISIBLE);

                mBtnAdd.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addClicked = true;
                        // The item's context is cast to Activity, so the list must live in an
                        // Activity; the empty listener ignores cancel.
                        showChooseDialog((Activity) mBtnAdd.getContext(), new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }
                });

            } else {
                mIv.setVisibility(VISIBLE);
                mBtnDelete.setVisibility(VISIBLE);
                mBtnAdd.setVisibility(GONE);

                mIv.setImage(imagePath);

                mBtnDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored position may be past the end of the list (a second tap before
                        // the rebind); then nothing is removed and the click does nothing.
                        if (PicViewHolder.this.position < imageList.size()) {
                            String deleteImagePath = imageList.get(PicViewHolder.this.position);
                            imageList.remove(PicViewHolder.this.position);
                            // The event carries the already shortened list, the removed path and
                            // its former position.
                            EventBus.getDefault().post((new PicChooseEvent()).setDelete(true).setDeletePath(deleteImagePath)
                                    .setPathList(imageList).setPosition(PicViewHolder.this.position));
                        } else {
                            return;
                        }

                        // Removal animates the one item, then every item is rebound so each
                        // holder's stored position matches the shifted list. After deleting
                        // position 1 of 3, the old position 2 becomes 1.
                        adapter.notifyItemRemoved(PicViewHolder.this.position);
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());

                        remainCount++;
                        updateTips();
                        inputWidget.setImageCount(imageList.size());
                    }
                });

                mIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Preview gets its own copy of the paths and opens at this item's
                        // position.
                        ArrayList<String> imageUrls = new ArrayList<String>();
                        for (int i = 0; i < imageList.size(); i++) {
                            imageUrls.add(imageList.get(i));
                        }
                        AccountNavigator.startPicPreview(context, imageUrls, PicViewHolder.this.position);
                    }
                });

            }
        }

    }

    private class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPicViewHolder(parent, viewType);
        }

        /**
         * One extra item serves as the add slot until nine pictures are chosen: 3 pictures give 4
         * items, and 9 give 9 with no add slot.
         */
        @Override
        public int getItemCount() {
            if (imageList.size() == 9) {
                return 9;
            }
            return imageList.size() + 1;
        }

        public PicViewHolder createPicViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.gp_game_input_widget_add_pic_item,
                    viewGroup, false);
            return new PicViewHolder(v);
        }

        public void bindItem(PicViewHolder holder, int position) {
            // Mirrors getItemCount: the add slot exists only below nine pictures and sits right
            // after the last picture.
            if (imageList.size() < 9 && position == imageList.size()) {
                holder.bind("", true, position);
                return;
            }
            holder.bind(imageList.get(position), false, position);
        }

    }

}
