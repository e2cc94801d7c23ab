package com.veltevio.chat_lib.module.attar.view;

/** The @-contact choice of a chat (see AitContactSelectorActivity). */
public final class AitContactView {
    private AitContactView() {
    }

    /** Told the contact that was chosen. */
    public interface Callback {
    }
}
