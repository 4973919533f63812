/*
 * Gives typed access to the views of the event row layout. inflate builds the view tree from
 * R.layout.rowdata_events and hands it to bind, which looks up fourteen child views by resource id
 * and stores them in final fields. bind can also be called directly on a tree that was inflated
 * elsewhere. If any required id cannot be found, no binding object is created and a
 * NullPointerException names the missing resource.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;

/**
 * LayoutBinder for layout/rowdata_events.xml
 */
public final class RowdataEventsBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and returned only through getRoot, while the child
   * views below are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addCalendarButton;

  @NonNull
  public final CardView cardviewEvents;

  @NonNull
  public final ImageView eventDescriptionIcon;

  @NonNull
  public final TextView eventDescriptionLabel;

  @NonNull
  public final LinearLayout eventDescriptionLayout;

  @NonNull
  public final AppCompatButton eventDetailButton;

  @NonNull
  public final ImageView eventImage;

  /**
   * Typed as the app's FixedAspectRateFrameLayout, so bind casts the view found under
   * event_image_frame to that class.
   */
  @NonNull
  public final FixedAspectRateFrameLayout eventImageFrame;

  @NonNull
  public final AppCompatButton eventLocationButton;

  @NonNull
  public final TextView eventLocationLabel;

  @NonNull
  public final LinearLayout eventLocationLayout;

  @NonNull
  public final TextView eventPeriodLabel;

  @NonNull
  public final TextView eventShortDate;

  @NonNull
  public final TextView eventTitleLabel;

  /**
   * Only bind calls this constructor, and only after every view has passed its null check, so each
   * field is set once and never holds null.
   */
  private RowdataEventsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addCalendarButton, @NonNull CardView cardviewEvents,
      @NonNull ImageView eventDescriptionIcon, @NonNull TextView eventDescriptionLabel,
      @NonNull LinearLayout eventDescriptionLayout, @NonNull AppCompatButton eventDetailButton,
      @NonNull ImageView eventImage, @NonNull FixedAspectRateFrameLayout eventImageFrame,
      @NonNull AppCompatButton eventLocationButton, @NonNull TextView eventLocationLabel,
      @NonNull LinearLayout eventLocationLayout, @NonNull TextView eventPeriodLabel,
      @NonNull TextView eventShortDate, @NonNull TextView eventTitleLabel) {
    this.rootView = rootView;
    this.addCalendarButton = addCalendarButton;
    this.cardviewEvents = cardviewEvents;
    this.eventDescriptionIcon = eventDescriptionIcon;
    this.eventDescriptionLabel = eventDescriptionLabel;
    this.eventDescriptionLayout = eventDescriptionLayout;
    this.eventDetailButton = eventDetailButton;
    this.eventImage = eventImage;
    this.eventImageFrame = eventImageFrame;
    this.eventLocationButton = eventLocationButton;
    this.eventLocationLabel = eventLocationLabel;
    this.eventLocationLayout = eventLocationLayout;
    this.eventPeriodLabel = eventPeriodLabel;
    this.eventShortDate = eventShortDate;
    this.eventTitleLabel = eventTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build layout
   * params from, and the row is returned detached.
   */
  @NonNull
  public static RowdataEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it, while attaching
    // is left to addView below. This keeps the returned view the row root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.rowdata_events, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataEventsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id first and leaves the block on null. For example, if event_image is absent,
    // the break happens with id equal to R.id.event_image and the later ids are never searched, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.add_calendar_button;
      AppCompatButton addCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (addCalendarButton == null) {
        break missingId;
      }

      id = R.id.cardview_events;
      CardView cardviewEvents = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEvents == null) {
        break missingId;
      }

      id = R.id.event_description_icon;
      ImageView eventDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.event_description_label;
      TextView eventDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.event_description_layout;
      LinearLayout eventDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_button;
      AppCompatButton eventDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailButton == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_image_frame;
      // Assigning to this declared type casts the found view, so a view of another class under
      // this id raises ClassCastException rather than the missing-view error.
      FixedAspectRateFrameLayout eventImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (eventImageFrame == null) {
        break missingId;
      }

      id = R.id.event_location_button;
      AppCompatButton eventLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationButton == null) {
        break missingId;
      }

      id = R.id.event_location_label;
      TextView eventLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationLabel == null) {
        break missingId;
      }

      id = R.id.event_location_layout;
      LinearLayout eventLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationLayout == null) {
        break missingId;
      }

      id = R.id.event_period_label;
      TextView eventPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventPeriodLabel == null) {
        break missingId;
      }

      id = R.id.event_short_date;
      TextView eventShortDate = ViewBindings.findChildViewById(rootView, id);
      if (eventShortDate == null) {
        break missingId;
      }

      id = R.id.event_title_label;
      TextView eventTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's top view
      // to be a LinearLayout.
      return new RowdataEventsBinding((LinearLayout) rootView, addCalendarButton, cardviewEvents,
          eventDescriptionIcon, eventDescriptionLabel, eventDescriptionLayout, eventDetailButton,
          eventImage, eventImageFrame, eventLocationButton, eventLocationLabel,
          eventLocationLayout, eventPeriodLabel, eventShortDate, eventTitleLabel);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name, so the
    // message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
