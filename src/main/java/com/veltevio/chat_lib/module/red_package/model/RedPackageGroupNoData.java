package com.veltevio.chat_lib.module.red_package.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The row of a red package list that has no groups. */
public class RedPackageGroupNoData extends ListItemBase {
}
