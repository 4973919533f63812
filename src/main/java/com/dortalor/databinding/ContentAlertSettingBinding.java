/*
 * Gives callers typed, final references to the views of the content_alert_setting layout, so no
 * other code has to look them up by id. Both inflate overloads build the view tree and pass its
 * root to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up
 * all twenty-six required ids beneath the root in a fixed order. It creates the binding only when
 * every one is found, and otherwise throws naming the first missing id. The object holds only
 * these references, each assigned once in the private constructor.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

/**
 * Instances exist only through bind, which either fills every field or throws, so no field is ever
 * null once a binding is returned.
 */
public final class ContentAlertSettingBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertEventTypeLabel;

  @NonNull
  public final LinearLayout alertEventTypeLayout;

  @NonNull
  public final TextView alertEventTypeValue;

  /**
   * Also a LinearLayout, but a different view from the root, because the lookups in bind never
   * match the root itself.
   */
  @NonNull
  public final LinearLayout alertSettingLayout;

  /**
   * This ScrollView is a descendant of the root and never the root itself; the root is always the
   * LinearLayout held in rootView.
   */
  @NonNull
  public final ScrollView alertSettingScrollview;

  /**
   * The five border views are typed as plain View, so bind checks only that each id exists, not
   * what class the view is.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final View border4;

  @NonNull
  public final View border5;

  @NonNull
  public final TextView todayAlertEnableLabel;

  @NonNull
  public final TextView todayAlertEnableLabelSub;

  @NonNull
  public final LinearLayout todayAlertEnableLayout;

  /**
   * If the view under today_alert_enable_switch is not an android.widget.Switch, bind throws
   * ClassCastException at the assignment of its lookup result.
   */
  @NonNull
  public final Switch todayAlertEnableSwitch;

  @NonNull
  public final TextView todayAlertLabel;

  /**
   * Named after its id, today_alert_time_lavel, which is what bind looks up. The matching field in
   * the tomorrow row is tomorrowAlertTimeLabel, so a search for one spelling misses the other.
   */
  @NonNull
  public final TextView todayAlertTimeLavel;

  @NonNull
  public final LinearLayout todayAlertTimeLayout;

  @NonNull
  public final TextView todayAlertTimeValue;

  @NonNull
  public final TextView tomorrowAlertEnableLabel;

  @NonNull
  public final TextView tomorrowAlertEnableLabelSub;

  @NonNull
  public final LinearLayout tomorrowAlertEnableLayout;

  @NonNull
  public final Switch tomorrowAlertEnableSwitch;

  @NonNull
  public final TextView tomorrowAlertLabel;

  @NonNull
  public final TextView tomorrowAlertTimeLabel;

  @NonNull
  public final LinearLayout tomorrowAlertTimeLayout;

  @NonNull
  public final TextView tomorrowAlertTimeValue;

  /**
   * Private, and assigns each argument once; callers get instances only from bind or from the
   * inflate overloads.
   */
  private ContentAlertSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertEventTypeLabel, @NonNull LinearLayout alertEventTypeLayout,
      @NonNull TextView alertEventTypeValue, @NonNull LinearLayout alertSettingLayout,
      @NonNull ScrollView alertSettingScrollview, @NonNull View border1, @NonNull View border2,
      @NonNull View border3, @NonNull View border4, @NonNull View border5,
      @NonNull TextView todayAlertEnableLabel, @NonNull TextView todayAlertEnableLabelSub,
      @NonNull LinearLayout todayAlertEnableLayout, @NonNull Switch todayAlertEnableSwitch,
      @NonNull TextView todayAlertLabel, @NonNull TextView todayAlertTimeLavel,
      @NonNull LinearLayout todayAlertTimeLayout, @NonNull TextView todayAlertTimeValue,
      @NonNull TextView tomorrowAlertEnableLabel, @NonNull TextView tomorrowAlertEnableLabelSub,
      @NonNull LinearLayout tomorrowAlertEnableLayout, @NonNull Switch tomorrowAlertEnableSwitch,
      @NonNull TextView tomorrowAlertLabel, @NonNull TextView tomorrowAlertTimeLabel,
      @NonNull LinearLayout tomorrowAlertTimeLayout, @NonNull TextView tomorrowAlertTimeValue) {
    this.rootView = rootView;
    this.alertEventTypeLabel = alertEventTypeLabel;
    this.alertEventTypeLayout = alertEventTypeLayout;
    this.alertEventTypeValue = alertEventTypeValue;
    this.alertSettingLayout = alertSettingLayout;
    this.alertSettingScrollview = alertSettingScrollview;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.border5 = border5;
    this.todayAlertEnableLabel = todayAlertEnableLabel;
    this.todayAlertEnableLabelSub = todayAlertEnableLabelSub;
    this.todayAlertEnableLayout = todayAlertEnableLayout;
    this.todayAlertEnableSwitch = todayAlertEnableSwitch;
    this.todayAlertLabel = todayAlertLabel;
    this.todayAlertTimeLavel = todayAlertTimeLavel;
    this.todayAlertTimeLayout = todayAlertTimeLayout;
    this.todayAlertTimeValue = todayAlertTimeValue;
    this.tomorrowAlertEnableLabel = tomorrowAlertEnableLabel;
    this.tomorrowAlertEnableLabelSub = tomorrowAlertEnableLabelSub;
    this.tomorrowAlertEnableLayout = tomorrowAlertEnableLayout;
    this.tomorrowAlertEnableSwitch = tomorrowAlertEnableSwitch;
    this.tomorrowAlertLabel = tomorrowAlertLabel;
    this.tomorrowAlertTimeLabel = tomorrowAlertTimeLabel;
    this.tomorrowAlertTimeLayout = tomorrowAlertTimeLayout;
    this.tomorrowAlertTimeValue = tomorrowAlertTimeValue;
  }

  /**
   * Returns the stored root without any lookup; this is the view to attach to a parent or set as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params and
   * nothing is attached.
   */
  @NonNull
  public static ContentAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Letting the inflater attach would make it return parent instead of this layout's root, which
    // bind needs. Passing parent with false still lets the inflater build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.content_alert_setting, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from content_alert_setting, including one a caller built
   * itself. rootView must be a LinearLayout with all twenty-six ids beneath it.
   */
  @NonNull
  public static ContentAlertSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root itself. A root that is not a
      // ViewGroup therefore finds nothing, and alert_event_type_label is reported first.
      id = R.id.alert_event_type_label;
      TextView alertEventTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertEventTypeLabel == null) {
        break missingId;
      }

      id = R.id.alert_event_type_layout;
      LinearLayout alertEventTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertEventTypeLayout == null) {
        break missingId;
      }

      id = R.id.alert_event_type_value;
      TextView alertEventTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (alertEventTypeValue == null) {
        break missingId;
      }

      id = R.id.alert_setting_layout;
      LinearLayout alertSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertSettingLayout == null) {
        break missingId;
      }

      id = R.id.alert_setting_scrollview;
      ScrollView alertSettingScrollview = ViewBindings.findChildViewById(rootView, id);
      if (alertSettingScrollview == null) {
        break missingId;
      }

      // The checks run in the constructor's argument order, so when several ids are absent, the
      // first one in that order decides the message.
      id = R.id.border1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border3;
      View border3 = ViewBindings.findChildViewById(rootView, id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.border4;
      View border4 = ViewBindings.findChildViewById(rootView, id);
      if (border4 == null) {
        break missingId;
      }

      id = R.id.border5;
      View border5 = ViewBindings.findChildViewById(rootView, id);
      if (border5 == null) {
        break missingId;
      }

      id = R.id.today_alert_enable_label;
      TextView todayAlertEnableLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertEnableLabel == null) {
        break missingId;
      }

      id = R.id.today_alert_enable_label_sub;
      TextView todayAlertEnableLabelSub = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertEnableLabelSub == null) {
        break missingId;
      }

      id = R.id.today_alert_enable_layout;
      LinearLayout todayAlertEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertEnableLayout == null) {
        break missingId;
      }

      id = R.id.today_alert_enable_switch;
      Switch todayAlertEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertEnableSwitch == null) {
        break missingId;
      }

      id = R.id.today_alert_label;
      TextView todayAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertLabel == null) {
        break missingId;
      }

      id = R.id.today_alert_time_lavel;
      TextView todayAlertTimeLavel = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertTimeLavel == null) {
        break missingId;
      }

      id = R.id.today_alert_time_layout;
      LinearLayout todayAlertTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertTimeLayout == null) {
        break missingId;
      }

      id = R.id.today_alert_time_value;
      TextView todayAlertTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (todayAlertTimeValue == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_enable_label;
      TextView tomorrowAlertEnableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertEnableLabel == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_enable_label_sub;
      TextView tomorrowAlertEnableLabelSub = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertEnableLabelSub == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_enable_layout;
      LinearLayout tomorrowAlertEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertEnableLayout == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_enable_switch;
      Switch tomorrowAlertEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertEnableSwitch == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_label;
      TextView tomorrowAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertLabel == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_time_label;
      TextView tomorrowAlertTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertTimeLabel == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_time_layout;
      LinearLayout tomorrowAlertTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertTimeLayout == null) {
        break missingId;
      }

      id = R.id.tomorrow_alert_time_value;
      TextView tomorrowAlertTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAlertTimeValue == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The LinearLayout cast comes last, so a
      // root of the wrong type throws ClassCastException rather than the missing-view error.
      return new ContentAlertSettingBinding((LinearLayout) rootView, alertEventTypeLabel,
          alertEventTypeLayout, alertEventTypeValue, alertSettingLayout, alertSettingScrollview,
          border1, border2, border3, border4, border5, todayAlertEnableLabel,
          todayAlertEnableLabelSub, todayAlertEnableLayout, todayAlertEnableSwitch, todayAlertLabel,
          todayAlertTimeLavel, todayAlertTimeLayout, todayAlertTimeValue, tomorrowAlertEnableLabel,
          tomorrowAlertEnableLabelSub, tomorrowAlertEnableLayout, tomorrowAlertEnableSwitch,
          tomorrowAlertLabel, tomorrowAlertTimeLabel, tomorrowAlertTimeLayout,
          tomorrowAlertTimeValue);
    }
    // Example: if border3 is absent, the first seven lookups pass and the break leaves id at
    // R.id.border3. getResourceName then returns its package-qualified name ending in id/border3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as this NullPointerException with the resource name appended,
    // never as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
