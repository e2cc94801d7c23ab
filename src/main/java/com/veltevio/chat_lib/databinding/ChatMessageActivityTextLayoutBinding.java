/*
 * Holds direct references to the eight child views of a LinearLayout-rooted chat input layout, so
 * callers can reach them without repeated lookups. Instances come only from the static bind
 * method. It looks each view up by resource ID under the given root and passes them all to the
 * private constructor. If any lookup returns null, bind throws instead of returning a partly
 * filled binding, so every public field of a returned instance is non-null.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

public final class ChatMessageActivityTextLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView audioRecord;

  public final ImageView buttonAudioMessage;

  public final ImageView buttonTextMessage;

  public final ImageView chatMessageChooseEmotion;

  public final ImageView chatMessageChoosePicture;

  public final EditText chatMessageEdit;

  public final TextView chatMessageSendButton;

  public final FrameLayout switchLayout;

  private ChatMessageActivityTextLayoutBinding(LinearLayout rootView,
      TextView audioRecord, ImageView buttonAudioMessage,
      ImageView buttonTextMessage, ImageView chatMessageChooseEmotion,
      ImageView chatMessageChoosePicture, EditText chatMessageEdit,
      TextView chatMessageSendButton, FrameLayout switchLayout) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.buttonAudioMessage = buttonAudioMessage;
    this.buttonTextMessage = buttonTextMessage;
    this.chatMessageChooseEmotion = chatMessageChooseEmotion;
    this.chatMessageChoosePicture = chatMessageChoosePicture;
    this.chatMessageEdit = chatMessageEdit;
    this.chatMessageSendButton = chatMessageSendButton;
    this.switchLayout = switchLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMessageActivityTextLayoutBinding bind(View rootView) {
    // Tracks the ID currently being looked up; after a failed lookup the break leaves it holding
    // that ID, which the error message then names.
    int id;
    // Every null check breaks out of this labelled block and skips the return; control reaches the
    // constructor call only when all eight views are found.
    missingId: {
      id = R.id.audio_record;
      TextView audioRecord = rootView.findViewById(id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.button_audio_message;
      ImageView buttonAudioMessage = rootView.findViewById(id);
      if (buttonAudioMessage == null) {
        break missingId;
      }

      id = R.id.button_text_message;
      ImageView buttonTextMessage = rootView.findViewById(id);
      if (buttonTextMessage == null) {
        break missingId;
      }

      id = R.id.chat_message_choose_emotion;
      ImageView chatMessageChooseEmotion = rootView.findViewById(id);
      if (chatMessageChooseEmotion == null) {
        break missingId;
      }

      id = R.id.chat_message_choose_picture;
      ImageView chatMessageChoosePicture = rootView.findViewById(id);
      if (chatMessageChoosePicture == null) {
        break missingId;
      }

      id = R.id.chat_message_edit;
      EditText chatMessageEdit = rootView.findViewById(id);
      if (chatMessageEdit == null) {
        break missingId;
      }

      id = R.id.chat_message_send_button;
      TextView chatMessageSendButton = rootView.findViewById(id);
      if (chatMessageSendButton == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      FrameLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // children were found.
      return new ChatMessageActivityTextLayoutBinding((LinearLayout) rootView, audioRecord,
          buttonAudioMessage, buttonTextMessage, chatMessageChooseEmotion, chatMessageChoosePicture,
          chatMessageEdit, chatMessageSendButton, switchLayout);
    }
    // For example, if audio_record exists but button_audio_message does not, id still equals
    // R.id.button_audio_message here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
