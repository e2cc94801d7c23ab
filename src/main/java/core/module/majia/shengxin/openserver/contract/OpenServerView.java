package core.module.majia.shengxin.openserver.contract;

import app.data.model.page.PageLifecycleCallback;

/** The SX open-server page (MaJiaSXOpenServerFragment), as its presenter sees it. */
public interface OpenServerView {
    /** The page whose lifecycle the presenter's requests follow. */
    PageLifecycleCallback getViewProvider();
}
