package com.core.shared.ui;

import app.data.model.page.PageLifecycleCallback;

/**
 * A screen that requests are made for: answers are delivered only while it is alive.
 */
public interface ViewHost extends PageLifecycleCallback {
}
