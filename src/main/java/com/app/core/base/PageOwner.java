package com.app.core.base;

import app.data.model.page.PageLifecycleCallback;

/**
 * The screen a list belongs to: its answers are delivered only while it is alive.
 */
public interface PageOwner extends PageLifecycleCallback {
}
