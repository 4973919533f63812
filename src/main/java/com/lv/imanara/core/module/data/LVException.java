/*
 * Checked exception that may carry a BaseResult from a network call and turns it into a readable
 * message; it can also hold a Context set after construction.
 */
package com.lv.imanara.core.module.data;

import android.content.Context;

import com.lv.imanara.core.base.logic.network.result.BaseResult;

public class LVException extends Exception {

  private static final long serialVersionUID = 1L;

  private final BaseResult result;

  private Context context;

  public LVException() {
    this.result = null;
  }

  public LVException(BaseResult result) {
    super();
    this.result = result;
  }

  /**
   * Without a result it returns a fixed fallback text; otherwise it returns the message followed
   * by the code in parentheses, such as "msg(100)".
   */
  public String getErrorMessage() {
    return result == null ? "通信できませんでした"
        : result.getError_msg() + "(" + result.getError_code() + ")";
  }

  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context;
  }

}
