package com.lv.imanara.module.basic;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;

/**
 * 多目的画面の共通親クラス.
 * 画面ごとのHTML（html/Multipurpose<N>Activity.html）を表示する.
 */
public abstract class MultipurposeActivity extends MACommonResourceHtmlActivity {
}
