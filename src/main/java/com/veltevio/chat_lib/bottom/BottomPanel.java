package com.veltevio.chat_lib.bottom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.veltevio.chat_lib.business.ait.selector.AitContactSelectorActivity;
import com.veltevio.chat_lib.business.team.helper.TeamHelper;
import com.veltevio.chat_lib.databinding.ChatMessageActivityBottomLayoutBinding;
import com.veltevio.chat_lib.helper.PictureManager;
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment;
import com.veltevio.chat_lib.sender.MessageSenderFacade;
import com.veltevio.chat_lib.session.ChatAdapterConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The input area of a group chat: the text box, the send button, the emoji row, the picture
 * button and the line of the message being replied to. Typing "@" opens the member selector; the
 * chosen member is put into the text.
 */
public class BottomPanel implements ChatAdapterConfig.InputPanel {
    /** Request code of the member selector (see AitContactSelectorActivity.start). */
    public static final int REQUEST_AIT = 16;
    /** Request code of the picture choice. */
    public static final int REQUEST_PICTURE = 17;

    private final ChatAdapterConfig config;
    private final ChatMessageActivityBottomLayoutBinding binding;
    private String sessionId = "";
    private long groupId;
    private IMMessage replyMessage;

    public BottomPanel(ChatAdapterConfig config, View rootView) {
        this.config = config;
        this.binding = ChatMessageActivityBottomLayoutBinding.bind(rootView);
        this.sessionId = config.getSessionId();
        config.setInputPanel(this);
        binding.chatMessageSendButton.setOnClickListener(v -> sendText(binding.chatMessageEdit.getText().toString()));
        binding.chatMessageChooseEmotion.setOnClickListener(v -> binding.emoticonPickerView.setVisibility(
                binding.emoticonPickerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.emoticonPickerView.setVisibility(View.GONE);
        binding.emoticonPickerView.setOnEmojiClickListener(this::insertText);
        binding.ivReplyClose.setOnClickListener(v -> clearReply());
        binding.chatMessageChoosePicture.setOnClickListener(v -> {
            if (config.getActivity() != null) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                config.getActivity().startActivityForResult(pick, REQUEST_PICTURE);
            }
        });
        binding.llReplyRoot.setVisibility(View.GONE);
        binding.chatMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && config.getActivity() != null) {
                    AitContactSelectorActivity.start(config.getActivity(), BottomPanel.this.sessionId, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setSessionInfo(String sessionId, long groupId, long gameId, String groupName) {
        this.sessionId = sessionId;
        this.groupId = groupId;
    }

    /**
     * The picture choice answered: the picture is copied into the app's cache (the message keeps
     * its file there) and sent to the group.
     */
    public void onPictureResult(Intent data) {
        if (data == null || data.getData() == null || config.getActivity() == null) {
            return;
        }
        File file = new File(config.getActivity().getCacheDir(), "chat_" + System.currentTimeMillis() + ".img");
        try (InputStream in = config.getActivity().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            Toast.makeText(config.getActivity(), "图片发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        CustomPictureAttachment picture = new CustomPictureAttachment();
        picture.localPath = file.getPath();
        picture.width = bounds.outWidth;
        picture.height = bounds.outHeight;
        PictureManager.instance.add(picture.localPath);
        MessageSenderFacade.instance.sendAttachment(groupId, sessionId, picture, null);
    }

    /** A message was picked: the reply line shows it. */
    public void onMessageSelected(IMMessage message) {
        replyMessage = message;
        String name = TeamHelper.getDisplayName(message.getSessionId(), message.getFromAccount());
        String content = message.getContent() == null ? "" : message.getContent();
        binding.tvReplyContent.setText(name + ": " + content);
        binding.llReplyRoot.setVisibility(View.VISIBLE);
    }

    public IMMessage getReplyMessage() {
        return replyMessage;
    }

    private void clearReply() {
        replyMessage = null;
        binding.llReplyRoot.setVisibility(View.GONE);
    }

    /** Mentions this account: "@name " goes into the text. */
    public void insertAt(String account) {
        insertText("@" + TeamHelper.getDisplayName(sessionId, account) + " ");
    }

    /** The member selector answered (the "@" typed stays; the name follows it). */
    public void onAitResult(Intent data) {
        if (data != null && data.getIntExtra("type", 0) == 2) {
            TeamMember member = (TeamMember) data.getSerializableExtra("data");
            if (member != null) {
                insertText(TeamHelper.getDisplayName(sessionId, member.getAccount()) + " ");
            }
        }
    }

    public void insertKouLing(String kouLing) {
        setInputText(kouLing);
    }

    @Override
    public void setInputText(String text) {
        binding.chatMessageEdit.setText(text);
        binding.chatMessageEdit.setSelection(binding.chatMessageEdit.getText().length());
    }

    @Override
    public void insertText(String text) {
        int start = Math.max(binding.chatMessageEdit.getSelectionStart(), 0);
        binding.chatMessageEdit.getText().insert(start, text);
    }

    @Override
    public void sendText(String text) {
        if (TextUtils.isEmpty(text == null ? null : text.trim())) {
            return;
        }
        if (config.getListener().onSendText(text)) {
            binding.chatMessageEdit.setText("");
            clearReply();
        }
    }

    /** Folds the input: the emoji row closes, and with hideKeyboard the keyboard too. */
    public void collapse(boolean hideKeyboard) {
        binding.emoticonPickerView.setVisibility(View.GONE);
        if (hideKeyboard && config.getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) config.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.chatMessageEdit.getWindowToken(), 0);
        }
    }

    public void destroy() {
        config.setInputPanel(null);
    }
}
