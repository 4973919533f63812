/*
 * Shows a modal popup as a transparent Activity: a dimmed full-screen overlay holding a centered
 * card with a title, an HTML message in a WebView and one or two buttons. onCreate reads the
 * title, message, type and url from the Intent extras, fixes every size and colour in pixels,
 * builds the view tree and then calls adjustViews to apply margins, fonts and RelativeLayout
 * rules. Nothing becomes visible until both show() has been called and the WebView has finished
 * loading the message; the m_toShow and m_isLoadedMessage flags join these two events in either
 * order before _show runs the entry animation. Every button and the back key lead to hide(), whose
 * animation chain ends in finish(). createIntent builds the Intent that starts this screen from
 * any Context.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AINotificationWindow extends Activity
{
	private final static String TAG = AINotificationWindow.class.getSimpleName();
	/**
	 * Base URL for the message HTML; onPageFinished and shouldOverrideUrlLoading compare against
	 * it to tell the message load apart from links the user taps.
	 */
	private final static String MESSAGE_URI = "aibeaconsdk:notification_window_message";
	
	/**
	 * Holds four pixel margins in top, right, bottom, left order, while setMargins takes left,
	 * top, right, bottom, so every call site reorders the fields.
	 */
	class Margin
	{
		int top;
		int right;
		int bottom;
		int left;
		
		Margin(int top, int right, int bottom, int left)
		{
			this.top    = top;
			this.right  = right;
			this.bottom = bottom;
			this.left   = left;
		}
	}
	
	/**
	 * Groups a typeface with a size; sizeUnit defaults to SP, so setTextSize scales the size with
	 * the user's font setting.
	 */
	class Font
	{
		Typeface typeface;
		float size;
		int sizeUnit = TypedValue.COMPLEX_UNIT_SP;
		String fontFeatureSettings;
		
		Font(Typeface typeface, float size)
		{
			this.typeface = typeface;
			this.size = size;
		}
	}
	
	private final int MATCH_PARENT = LayoutParams.MATCH_PARENT;
	private final int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
	/**
	 * View ids used only as anchors for RelativeLayout rules; buttons take BUTTON_ID + i (3, 4,
	 * ...), so they never clash with the title or message ids.
	 */
	private final static int TITLE_LABEL_ID = 1;
	private final static int MESSAGE_VIEW_ID = 2;
	private final static int BUTTON_ID = 3;
	
	/**
	 * When true, a tap on the dark overlay dismisses the popup; onCreate sets it to false before
	 * building the views.
	 */
	public boolean cancelable = true;
	private int m_width = 288;   // dp
	/**
	 * Integer arithmetic gives 288 / 16 = 18, then 18 * 9 = 162 dp; onCreate assigns both values
	 * again before use.
	 */
	private int m_height = m_width / 16 * 9;   // dp
	/**
	 * Pixels per dp used by dpToPx; it stays 1 until onCreate reads the display metrics.
	 */
	private float m_scale = 1f;
	private int m_screenWidth;
	private int m_screenHeight;
	
	private String m_title = "";
	private String m_message = "";
	/**
	 * Parallel lists: the listener at index i is attached to the button titled at index i, so both
	 * must always grow together.
	 */
	private ArrayList<String> m_buttonTitles = new ArrayList<String>();
	private ArrayList<View.OnClickListener> m_buttonActions = new ArrayList<View.OnClickListener>();
	
	private FrameLayout m_baseView;
	private RelativeLayout m_notificationView;
	private View m_titleView;
	private TextView m_titleLabel;
	private WebView m_messageView;
	private Button[] m_buttons;
	/**
	 * Makes the pre-draw height cap run only once, on the first pass that has a non-zero measured
	 * height.
	 */
	private boolean m_adjustedMessageViewHeight = false;
	/**
	 * m_isLoadedMessage and m_toShow together decide when _show runs: whichever of onPageFinished
	 * or show() happens second triggers it.
	 */
	private boolean m_isLoadedMessage = false;
	private boolean m_toShow = false;

	private int m_baseViewBackgroundColor;
	private Margin m_baseViewMargin;

	private int m_notificationViewBackgroundColor;
	private int m_notificationViewWidth;
	private int m_notificationViewHeight;
	
	private int m_titleLabelWidth;
	private int m_titleLabelHeight;
	private Margin m_titleLabelMargin;
	private int m_titleViewBackgroundColor;
	private Font m_titleFont;
	private int m_titleColor;
	
	private int m_messageViewWidth;
	private int m_messageViewHeight;
	private Margin m_messageViewMargin;
	private int m_messageViewMaxHeight;
	private Font m_messageFont;
	private String m_messageHtmlTemplate;
	
	private int m_buttonWidth;
	private int m_buttonHeight;
	private Margin m_buttonMargin;
	private int m_buttonTitleColorNormal;
	private int m_buttonTitleColorHighlighted;
	private int m_buttonBackgroundColorNormal;
	private int m_buttonBackgroundColorHighlighted;
	private Font m_buttonTitleFont;
	private int m_buttonCornerRadius;
	private int m_buttonBorderColor;
	private int m_buttonBorderWidth;
	
	public AINotificationWindow()
	{
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// getExtras() returns null when the Intent carries no extras, so an empty Bundle keeps the
		// loop below simple.
		Bundle extras = getIntent().getExtras();
		if (extras == null)
			extras = new Bundle();
		AILog.d(TAG + "#onCreate: extras = " + extras);
		
		int type = 0;
		String url = "";
		// Each extra value must be non-null, since getClass() is called on it; unknown keys are
		// only logged.
		for (String key : extras.keySet()) {
			Object value = extras.get(key);
			String extClassName = value.getClass().getSimpleName();
			AILog.d(TAG + "#onCreate: extras: " + key + " = " + value + " (" + extClassName + ")");
			
			if (key.equals("title")) {
				m_title = (String)AIUtils.uncheckedCast(value);
			}
			else if (key.equals("message")) {
				m_message = (String)AIUtils.uncheckedCast(value);
			}
			else if (key.equals("buttons")) {
				String[] array = (String[])AIUtils.uncheckedCast(value);
				for (int i = 0; i < array.length; i++) {
				}
			}
			else if (key.equals("type")) {
				// The type is parsed from the value's string form, so both an Integer and a
				// numeric String work; non-numeric text throws NumberFormatException.
				type = new Integer(value.toString());
			}
			else if (key.equals("url")) {
				url = (String)AIUtils.uncheckedCast(value);
			}
		}
		// With no url extra this parses the empty string; the parsed Uri is only used by the
		// second button, which exists only when type is 2.
		final Uri uri = Uri.parse(url);
		
		final AINotificationWindow activity = this;
		
		// Cleared here, so tapping the overlay does nothing and the popup closes only through a
		// button or the back key.
		cancelable = false;
		
		// The first button is always present and only runs the hide animation, which finishes the
		// Activity.
		m_buttonTitles.add("閉じる");
		m_buttonActions.add(new View.OnClickListener() {
			public void onClick(View view) {
				AILog.d(TAG + "#onClick: view = " + view);
				// The tag holds the button's index (set in the button loop); -1 is the fallback
				// when the tag is missing or can't be read as an int.
				int buttonIndex = AIUtils.objectToInt(((Button)view).getTag(), -1);
				AILog.d(TAG + "#onClick: buttonIndex = " + buttonIndex);
				activity.hide();
			}
		});

		// Type 2 adds a second button that opens the url with ACTION_VIEW before hiding; any other
		// type leaves only the close button.
		if (type == 2) {
			m_buttonTitles.add("詳細");
			m_buttonActions.add(new View.OnClickListener() {
				public void onClick(View view) {
					AILog.d(TAG + "#onClick: view = " + view);
					int buttonIndex = AIUtils.objectToInt(((Button)view).getTag(), -1);
					AILog.d(TAG + "#onClick: buttonIndex = " + buttonIndex);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					activity.startActivity(intent);
					activity.hide();
				}
			});
		}
		
		Display display = getWindowManager().getDefaultDisplay();
		Point point = new Point();
		// getSize reports pixels, not dp.
		display.getSize(point);
		m_screenWidth = point.x;   // px
		m_screenHeight = point.y;   // px
		AILog.d(TAG + "#onCreate: screen size = " + m_screenWidth + ", " + m_screenHeight);
		
		WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		// scaledDensity is density times the user's font scale, so every dp size below grows with
		// the system font setting as well as with screen density.
		m_scale = metrics.scaledDensity;
		AILog.d(TAG + "#onCreate: scale = " + m_scale);
		
		m_width = 288;              // dp
		m_height = m_width / 16 * 9;   // dp
		AILog.d(TAG + "#onCreate: size = " + m_width + ", " + m_height);
		
		m_baseViewMargin = new Margin(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0));
		m_baseViewBackgroundColor = AIUtils.colorByRgba(0.00f, 0.00f, 0.00f, 0.4f);
		
		m_notificationViewWidth = dpToPx(m_width);
		m_notificationViewHeight = WRAP_CONTENT;
		m_notificationViewBackgroundColor = AIUtils.colorByRgba(0.9647f, 0.9647f, 0.9647f, 1.0f);
		
		m_titleLabelMargin = new Margin(dpToPx(18), dpToPx(6), dpToPx(4), dpToPx(6));
		m_titleLabelWidth = MATCH_PARENT;
		m_titleLabelHeight = WRAP_CONTENT;
		m_titleViewBackgroundColor = Color.TRANSPARENT;
		m_titleFont = new Font(Typeface.DEFAULT_BOLD, 20f);
		m_titleColor = Color.BLACK;
		
		m_messageViewMargin = new Margin(dpToPx(0), dpToPx(12), dpToPx(18), dpToPx(12));
		// The message width in pixels is the card width minus its side margins; with a scale of 2
		// that is 576 - 24 - 24 = 528 px.
		m_messageViewWidth = m_notificationViewWidth - m_messageViewMargin.left - m_messageViewMargin.right;
		m_messageViewHeight = WRAP_CONTENT;
		// Upper limit applied in onPreDraw; with a scale of 2 it is 430 px, and a longer message
		// is clipped to that height inside the WebView.
		m_messageViewMaxHeight = dpToPx(215);
		m_messageFont = new Font(Typeface.DEFAULT, 16f);
		// Placeholders in %%name%% form are filled in once below; user-select and touch-callout
		// are switched off so that message text can't be selected.
		m_messageHtmlTemplate = "<!DOCTYPE html>" +
				"<html lang='ja'>" +
				"<head>" +
				"<meta charset='utf-8'>" +
				"<meta name='viewport' content='width=%%viewport-width%%,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no'>" +
				"<meta name='format-detection' content='telephone=no'>" +
				"<style type='text/css'>" +
				"*{-webkit-user-select:none;-webkit-touch-callout:none;}" +
				"body{margin:0;padding:0;font-family:'%%font-family%%';font-size:%%font-size%%;}" +
				"</style>" +
				"</head><body>" +
				"<div id='contents'>" +
				"%%message%%" +
				"</div>" +
				"</body></html>";

		
		m_buttonMargin = new Margin(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0));
		m_buttonWidth = m_notificationViewWidth - m_buttonMargin.left - m_buttonMargin.right;
		m_buttonHeight = dpToPx(44);
		m_buttonTitleColorNormal = AIUtils.colorByRgba(0.00f, 0.349f, 0.9803f, 1.0f);
		m_buttonTitleColorHighlighted = AIUtils.colorByRgba(0.00f, 0.349f, 0.9803f, 1.0f);
		m_buttonBackgroundColorNormal = Color.TRANSPARENT;
		m_buttonBackgroundColorHighlighted = AIUtils.colorByRgba(0.00f, 0.00f, 0.00f, 0.1f);
		m_buttonTitleFont = new Font(Typeface.DEFAULT, 16f);
		m_buttonCornerRadius = 0;
		m_buttonBorderColor = AIUtils.colorByRgba(0.8862f, 0.8862f, 0.8980f, 1.0f);
		m_buttonBorderWidth = 1;
		
		// A transparent decor view lets the semi-transparent overlay show the screen underneath.
		getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
		
		// ノティファイMVのベースビュー（黒いオーバーレイ）
		m_baseView = new FrameLayout(this);
		m_baseView.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				AILog.d(TAG + "#onClick: view = " + view);
				AILog.d(TAG + "#onClick: cancelable = " + cancelable);
				if (activity.cancelable) {
					activity.hide();
				}
			}
		});
		// The overlay starts invisible and _show raises its alpha, so nothing flashes on screen
		// while the WebView is still loading.
		m_baseView.setAlpha(0f);
		setContentView(m_baseView);
		
		// ノティファイ本体
		m_notificationView = new RelativeLayout(this);
		FrameLayout.LayoutParams notificationViewLayoutParams = new FrameLayout.LayoutParams(m_notificationViewWidth, m_notificationViewHeight, Gravity.CENTER);
		// This listener consumes taps on the card, so they never reach the overlay's listener and
		// can't dismiss the popup.
		m_notificationView.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				AILog.d(TAG + "#onClick: view = " + view);
			}
		});
		m_baseView.addView(m_notificationView, notificationViewLayoutParams);
		
		// タイトルラベル
		m_titleLabel = new TextView(this);
		m_titleLabel.setId(TITLE_LABEL_ID);
		m_titleLabel.setGravity(Gravity.CENTER);
		m_titleLabel.setText(m_title);
		m_titleLabel.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout.LayoutParams titleLabelLayoutParams = new RelativeLayout.LayoutParams(m_titleLabelWidth, m_titleLabelHeight);
		m_notificationView.addView(m_titleLabel, titleLabelLayoutParams);

		// メッセージウェブビュー
		m_messageView = new WebView(this);
		m_messageView.setId(MESSAGE_VIEW_ID);
		m_messageView.setBackgroundColor(Color.TRANSPARENT);
		m_messageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		m_messageHtmlTemplate = m_messageHtmlTemplate.replace("%%viewport-width%%", String.valueOf(m_messageViewWidth));
		m_messageHtmlTemplate = m_messageHtmlTemplate.replace("%%font-family%%", m_messageFont.typeface.toString());
		m_messageHtmlTemplate = m_messageHtmlTemplate.replace("%%font-size%%", String.valueOf(m_messageFont.size));
		// The message is inserted into the HTML as it is, without escaping, so markup in the
		// message extra is rendered.
		String html = m_messageHtmlTemplate.replace("%%message%%", m_message);
		// Newlines become <br> after the message is inserted; the regex tries \n first, but at a
		// \r the \r\n branch matches, so "a\r\nb" turns into "a<br>b" with a single break.
		html = html.replaceAll("\n|\r\n|\r", "<br>");
		
		m_messageView.loadDataWithBaseURL(MESSAGE_URI, html, "text/html", "UTF-8", null);
		
		// Consuming long presses, together with the CSS rules in the template, stops text
		// selection and the context menu inside the message.
		m_messageView.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				return true;
			}
		});
		m_messageView.setLongClickable(false);
		
		// set to true once the measured height has been checked in onPreDraw
		m_adjustedMessageViewHeight = false;
		// Measured height is only known during layout, so the cap is applied just before drawing;
		// the listener stays registered but does nothing once the flag is set, and returning true
		// lets the frame draw.
		m_messageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				int messageViewHeight = m_messageView.getMeasuredHeight();
				// A zero height means layout hasn't happened yet, so the check waits for a later
				// pass instead of marking the job as done.
				if (!m_adjustedMessageViewHeight && messageViewHeight != 0) {
					AILog.d(TAG + "#onPreDraw: m_messageView: height = " + messageViewHeight + ", maxHeight = " + m_messageViewMaxHeight);
					if (messageViewHeight > m_messageViewMaxHeight) {
						RelativeLayout.LayoutParams messageViewLayoutParams = (RelativeLayout.LayoutParams)m_messageView.getLayoutParams();
						messageViewLayoutParams.height = m_messageViewMaxHeight;
						m_messageView.setLayoutParams(messageViewLayoutParams);
						AILog.d(TAG + "#onPreDraw: m_messageView: adjusted height = " + messageViewLayoutParams.height);
					}
					
					m_adjustedMessageViewHeight = true;
				}
				return true;
			}
		});
		
		m_messageView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				AILog.d(TAG + "#onPageFinished: view = " + view + ", url = " + url);
				// Only the message load itself counts as loaded; any other finished URL is
				// ignored.
				if (url.equals(MESSAGE_URI)) {
					m_isLoadedMessage = true;
					if (m_toShow) {
						activity._show();
					}
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				AILog.d(TAG + "#shouldOverrideUrlLoading: view = " + view + ", url = " + url);
				
				// Returning false lets the WebView load the message itself; any other URL is
				// handed to the system with ACTION_VIEW, and true stops the WebView from
				// navigating away.
				if (url.equals(MESSAGE_URI)) {
					return false;
				}
				else {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						activity.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						AILog.d(TAG + "#shouldOverrideUrlLoading: no activity for url = " + url);
					}
					return true;
				}
			}
		});
		
		RelativeLayout.LayoutParams messageViewLayoutParams = new RelativeLayout.LayoutParams(m_messageViewWidth, m_messageViewHeight);
		m_notificationView.addView(m_messageView, messageViewLayoutParams);
		
		// メッセージボタン
		int numberOfButtons = m_buttonTitles.size();
		m_buttons = new Button[numberOfButtons];
		for (int i = 0; i < numberOfButtons; i++) {
			Button button = new Button(this);
			button.setId(BUTTON_ID + i);
			button.setText(m_buttonTitles.get(i));
			button.setBackgroundColor(Color.TRANSPARENT);
			button.setTag(new Integer(i));
			button.setOnClickListener(m_buttonActions.get(i));
			m_notificationView.addView(button);
			m_buttons[i] = button;
		}
		
		// Must run after every view has been added, because it reads and changes layout params
		// that addView created.
		adjustViews();
		
		show();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		AILog.d(TAG + "#onWindowFocusChanged: hasFocus = " + hasFocus);
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	protected void onPause()
	{
		AILog.d(TAG + "#onPause");
		super.onPause();
		
		// Cancels the system exit transition, so only the custom hide animation is seen;
		// createIntent turns off the entry transition in the same way.
		overridePendingTransition(0, 0);
	}
	
	@Override
	protected void onDestroy()
	{
		AILog.d(TAG + "#onDestroy");
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		AILog.d(TAG + "#onKeyDown: keyCode = " + keyCode + ", KeyEvent = " + event);
		
		// Back always calls hide(), whatever cancelable says; every other key returns true and is
		// treated as consumed.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			AILog.d(TAG + "#onKeyDown: cancelable = " + cancelable);
			hide();
			return false;
		}
		
		return true;
	}
	
	public void finish()
	{
		AILog.d(TAG + "#finish");
		super.finish();
	}
	
	private void adjustViews()
	{
		AILog.d(TAG + "#adjustViews");
		
		m_baseView.setBackgroundColor(m_baseViewBackgroundColor);
		
		m_notificationView.setBackgroundColor(m_notificationViewBackgroundColor);
		
		RelativeLayout.LayoutParams titleLabelLayoutParams = (RelativeLayout.LayoutParams)m_titleLabel.getLayoutParams();
		titleLabelLayoutParams.setMargins(m_titleLabelMargin.left, m_titleLabelMargin.top, m_titleLabelMargin.right, m_titleLabelMargin.bottom);
		m_titleLabel.setLayoutParams(titleLabelLayoutParams);
		m_titleLabel.setTypeface(m_titleFont.typeface);
		m_titleLabel.setTextSize(m_titleFont.sizeUnit, m_titleFont.size);
		m_titleLabel.setTextColor(m_titleColor);
		
		RelativeLayout.LayoutParams messageViewLayoutParams = (RelativeLayout.LayoutParams)m_messageView.getLayoutParams();
		messageViewLayoutParams.addRule(RelativeLayout.BELOW, m_titleLabel.getId());
		messageViewLayoutParams.setMargins(m_messageViewMargin.left, m_messageViewMargin.top, m_messageViewMargin.right, m_messageViewMargin.bottom);
		m_messageView.setLayoutParams(messageViewLayoutParams);
		
		// ボタンの幅を設定
		if (m_buttonTitles.size() == 2) {
			m_buttonWidth = m_notificationViewWidth / 2 + m_buttonBorderWidth * 2;
		}
		else {
			m_buttonWidth += m_buttonBorderWidth * 2;
		}
		
		Button beforeButton = null;
		// The first button sits below the message; with at most two buttons the next one goes to
		// the right of the previous one and is top-aligned with it, and with more they stack
		// vertically.
		for (int i = 0; i < m_buttons.length; i++) {
			Button button = m_buttons[i];
			
			RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(m_buttonWidth, m_buttonHeight);
			if (i == 0) {
				buttonLayoutParams.addRule(RelativeLayout.BELOW, m_messageView.getId());
			}
			else {
				if (m_buttons.length <= 2) {
					buttonLayoutParams.addRule(RelativeLayout.ALIGN_TOP, beforeButton.getId());
					buttonLayoutParams.addRule(RelativeLayout.RIGHT_OF, beforeButton.getId());
				}
				else {
					buttonLayoutParams.addRule(RelativeLayout.BELOW, beforeButton.getId());
				}
			}
			buttonLayoutParams.setMargins(m_buttonMargin.left, m_buttonMargin.top, m_buttonMargin.right, m_buttonMargin.bottom);
			button.setLayoutParams(buttonLayoutParams);
			
			button.setTextColor(m_buttonTitleColorNormal);
			button.setBackgroundColor(m_buttonBackgroundColorNormal);
			button.setTypeface(m_buttonTitleFont.typeface);
			button.setTextSize(m_buttonTitleFont.sizeUnit, m_buttonTitleFont.size);
			
			beforeButton = button;
		}
	}
	
	/**
	 * Safe to call before the page has loaded: it records the request, and onPageFinished
	 * completes it.
	 */
	private void show()
	{
		AILog.d(TAG + "#show");
		m_toShow = true;
		if (m_isLoadedMessage) {
			_show();
		}
	}
	
	/**
	 * Timeline: the overlay fades in over 0–200 ms; the card fades in and grows from 0.5 to 1.04
	 * over 160–350 ms, then shrinks to 0.95 by 480 ms and settles at 1.0 by 590 ms. Each later
	 * step is started from the previous step's end callback.
	 */
	private void _show()
	{
		AILog.d(TAG + "#_show");
		
		// The view alpha is raised first, because the AlphaAnimation only scales the alpha the
		// view already has and can't lift it above the 0 set in onCreate.
		m_baseView.setAlpha(1.0f);
		AlphaAnimation aa1 = new AlphaAnimation(0, 1);
		aa1.setDuration(200);
		aa1.setStartOffset(0);
		aa1.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
			}
		});
		m_baseView.startAnimation(aa1);
		
		AnimationSet as2 = new AnimationSet(false);
		AlphaAnimation aa2 = new AlphaAnimation(0, 1);
		aa2.setDuration(190);
		aa2.setStartOffset(160);
		aa2.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				// -> 0.95
				ScaleAnimation sa3 = new ScaleAnimation(1.04f, 0.95f, 1.04f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				sa3.setDuration(130);
				sa3.setStartOffset(0);
				sa3.setAnimationListener(new AnimationListener() {
					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						// -> 1.0
						ScaleAnimation sa4 = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						sa4.setDuration(110);
						sa4.setStartOffset(0);
						sa4.setInterpolator(new DecelerateInterpolator());
						sa4.setAnimationListener(new AnimationListener() {
							public void onAnimationStart(Animation animation) {
							}
							public void onAnimationRepeat(Animation animation) {
							}
							public void onAnimationEnd(Animation animation) {
							}
						});
						m_notificationView.startAnimation(sa4);
					}
				});
				m_notificationView.startAnimation(sa3);
			}
		});
		as2.addAnimation(aa2);
		// 0.5 -> 1.04
		ScaleAnimation sa2 = new ScaleAnimation(0.5f, 1.04f, 0.5f, 1.04f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sa2.setDuration(190);
		sa2.setStartOffset(160);
		sa2.setInterpolator(new AccelerateInterpolator());
		as2.addAnimation(sa2);
		m_notificationView.startAnimation(as2);
	}

	/**
	 * Timeline: the card grows from 1.0 to 1.04 over 0–120 ms, then fades out while shrinking to
	 * 0.5 over 120–310 ms; the overlay waits 320 ms and fades out by 520 ms. Only the overlay's
	 * end callback calls finish, so the card is gone before the Activity closes.
	 */
	private void hide()
	{
		AILog.d(TAG + "#hide");
		
		AlphaAnimation aa1 = new AlphaAnimation(1, 0);
		aa1.setDuration(200);
		aa1.setStartOffset(320);
		final AINotificationWindow activity = this;
		aa1.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				m_baseView.setAlpha(0f);
				activity.finish();
			}
		});
		m_baseView.startAnimation(aa1);
		
		// 1.0 -> 1.04
		ScaleAnimation sa2 = new ScaleAnimation(1, 1.04f, 1, 1.04f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sa2.setDuration(120);
		sa2.setStartOffset(0);
		sa2.setInterpolator(new DecelerateInterpolator());
		sa2.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				AnimationSet as2 = new AnimationSet(false);
				AlphaAnimation aa2 = new AlphaAnimation(1, 0);
				aa2.setDuration(190);
				aa2.setStartOffset(0);
				aa2.setInterpolator(new AccelerateInterpolator());
				aa2.setAnimationListener(new AnimationListener() {
					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						// Fixing alpha at 0 keeps the card hidden once the animation ends, because
						// without fillAfter the view would return to its normal look.
						m_notificationView.setAlpha(0f);
					}
				});
				as2.addAnimation(aa2);
				// 1.04 -> 0.5
				ScaleAnimation sa3 = new ScaleAnimation(1.04f, 0.5f, 1.04f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				sa3.setDuration(190);
				sa3.setStartOffset(0);
				sa3.setInterpolator(new AccelerateInterpolator());
				as2.addAnimation(sa3);
				m_notificationView.startAnimation(as2);
			}
		});
		m_notificationView.startAnimation(sa2);
	}
	
	private int dpToPx(int dp)
	{
		// Adding 0.5 before the cast rounds to the nearest pixel for non-negative input: 215 dp at
		// a scale of 1.5 gives 322.5 + 0.5 = 323 px.
		return (int)(dp * m_scale + 0.5f);
	}
	
	static Intent createIntent(Context context)
	{
		return createIntent(context, null);
	}
	
	/**
	 * A null Bundle adds no extras, so onCreate shows an empty title and message with only the
	 * close button.
	 */
	static Intent createIntent(Context context, Bundle data)
	{
		AILog.d(TAG + "#createIntent: data = " + data);
		Intent intent = new Intent(context, AINotificationWindow.class);
		if (data != null)
			intent.putExtras(data);
		// NEW_TASK is required when the Context isn't an Activity; CLEAR_TOP makes an instance
		// already on top of the task receive the Intent instead of a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		return intent;
	}
}
