/*
 * Turns tracked events into flat JSON records, keeps them in a local database and uploads them in
 * batches through a Volley request queue. track builds a map of event-specific fields plus device
 * and session fields, serializes it with Gson and hands the string to an executor. SendTask then
 * calls enqueueEvent, which inserts the record and calls scheduleUpload. scheduleUpload runs
 * uploadPending now or after a timer delay, guarded by the shared scheduled flag; a successful
 * response deletes the sent rows and reschedules while rows remain, and a failure starts a
 * RetryTask timer. initialize must run before track, because it sets the context, queue, Gson,
 * network monitor and store that the other methods read.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import jp.co.valvilio.sdtd.analytics.Analytics.Event;
import jp.co.valvilio.sdtd.analytics.Analytics.EventInfo;
import jp.co.valvilio.sdtd.device.DeviceInfo;
import jp.co.valvilio.sdtd.device.Logger;
import jp.co.valvilio.sdtd.device.NetworkMonitor;

import org.json.JSONObject;

public class AnalyticsManager implements EventTracker
{
  /**
   * Single shared instance; initialize configures this object in place and returns it.
   */
  public static final AnalyticsManager INSTANCE = new AnalyticsManager();
  private NetworkMonitor networkInfo;
  private AnalyticsDatabase eventStore;
  /**
   * Snapshot of stored records taken by uploadPending; its size decides how many rows are deleted
   * after a successful upload.
   */
  private List<String> pendingEvents;
  /**
   * With these nonzero defaults, track's checks for accountId <= 0 and applicationId <= 0 pass
   * unless a setter stores zero or a negative value.
   */
  private long accountId = 477;
  private long applicationId = 1;
  private Context context;
  /**
   * Runs SendTask jobs and the deletion job of discardSent, up to ten at a time.
   */
  private ExecutorService executor = Executors.newFixedThreadPool(10);
  private RequestQueue requestQueue;
  /**
   * Read by the upload error listener so that a failure while RetryTask's timer runs does not
   * start another timer; RetryTask sets and clears it.
   */
  boolean retrying = false;
  /**
   * Outcome of the latest upload response; RetryTask stops its timer once this is true.
   */
  boolean lastSyncSucceeded = false;
  // Timer task scheduled
  boolean scheduled = false;
  /**
   * Page name of the latest "_rem_visit" event, sent as "ref" on the next visit.
   */
  private String previousPage = null;
  private Gson gson;
  /**
   * Delay used after each enqueued event and between batches while stored records remain.
   */
  private TimeInterval sendDelay = TimeInterval.ONE_MINUTE;

  /**
   * Looks up a string resource named module + "__version" in the app's package, so module "sdk"
   * reads "sdk__version". Any exception, including the one getString throws for a missing
   * resource, yields null.
   */
  private static String getVersionString(Context ctx, String module) {
    String typeVersionString = module + "__version";

    try {
      Resources res = ctx.getResources();
      String packageName = ctx.getPackageName();
      int identifier = res.getIdentifier(typeVersionString, "string", packageName);
      return ctx.getString(identifier);
    } catch (Exception e) {
      return null;
    }

  }

  /**
   * The "rat." prefix routes the event to track's default branch, which strips the prefix for
   * etype and merges the data as top-level fields.
   */
  public static Event createEvent(String eventName, Map<String, Object> data)
  {
    return new Event("rat." + eventName, data);
  }

  public static AnalyticsManager initialize(Context ctx, RequestQueue queue)
  {
    // Configure the Analytics singleton
    AnalyticsManager analytics = INSTANCE;

    analytics.context = ctx;
    analytics.requestQueue = queue;
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Lets Gson write JSONObject values that sit inside the event map.
    gsonBuilder.registerTypeAdapter(JSONObject.class, new JsonObjectSerializer());
    analytics.gson = gsonBuilder.create();
    analytics.networkInfo = NetworkMonitor.init(analytics.context);
    analytics.eventStore = AnalyticsDatabase.getInstance(analytics.context);

    List<String> events = analytics.eventStore.getRecords();
    // There are events stored from previous sessions
    if (events != null && events.size() > 0)
    {
      // A zero delay makes scheduleUpload call uploadPending directly, so records left from an
      // earlier session are sent without waiting.
      analytics.scheduleUpload(TimeInterval.ZERO);
    }

    return analytics;
  }

  /**
   * Sends every stored record in one request whose body is the string form of the pending list.
   */
  private void uploadPending()
  {
    pendingEvents = eventStore.getRecords();
    // There is stored events waiting to be uploaded to server
    if (pendingEvents != null && pendingEvents.size() > 0)
    {
      final AnalyticsManager manager = this;
      // The count is captured before sending, so only as many rows as were in this batch are
      // deleted, even if new records are inserted while the request is in flight.
      final int count = pendingEvents.size();

      TrackingRequest request = new TrackingRequest.Builder(pendingEvents.toString()).build(
          new Response.Listener() {

              @Override
              public void onResponse(Object response) {
                  // Rescheduling happens only when discardSent reports that the rows were deleted.
                  manager.lastSyncSucceeded = true;
                  // Discard sent events
                  if (manager.discardSent(count))
                  {
                      // Repopulate list of pending events again
                      manager.pendingEvents = manager.eventStore.getRecords();
                      // still have events, schedule upload again
                      manager.scheduled = false;
                      if (manager.pendingEvents != null && manager.pendingEvents.size() > 0) {
                          // The next batch waits sendDelay, the same delay used for newly enqueued
                          // events.
                          manager.scheduleUpload(manager.sendDelay);
                      }
                  }
              }
          },
          new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {
                  manager.lastSyncSucceeded = false;
                  // Pending records stay in the database; the next upload reads them again.
                  manager.pendingEvents = null;
                  if (!manager.retrying)
                  {
                      // The timer first runs RetryTask after 60 seconds and then every 60 seconds;
                      // RetryTask cancels it after a success or on its fourth run.
                      final Timer t = new Timer();
                      t.schedule(new RetryTask(manager, t), 60000L, 60000L);
                  }
              }
          }
      );
      requestQueue.add(request);
    }
    else
    {
      // No stored events, so nothing is scheduled any more
      scheduled = false;
    }
  }

  /**
   * Synchronized so the check and set of scheduled cannot interleave between callers. While
   * scheduled is true, further calls are dropped, and the upload that runs later picks up every
   * record stored in the meantime.
   */
  synchronized void scheduleUpload(TimeInterval delay)
  {
    // already scheduled, so don't do anything else
    if (scheduled)
    {
      return;
    }
    // Set before uploading so that calls made during the upload are ignored; uploadPending, its
    // response handler and RetryTask clear it again.
    scheduled = true;
    // delay is clamped to at most 60 seconds
    if (delay.seconds() > 0)
    {
      final AnalyticsManager manager = this;
      final TimerTask task = new TimerTask() {
        @Override
        public void run() {
          manager.uploadPending();
        }
      };
      final Timer timer = new Timer();

      // Example: a delay of 90 seconds gives min(max(0, 90), 60) = 60, so the task runs after
      // 60000 ms.
      timer.schedule(task, 1000 * Math.min(Math.max(0, delay.seconds()), 60));
    }
    else
    {
      // A zero or negative delay uploads on the calling thread while it still holds this object's
      // lock.
      uploadPending();
    }
  }

  /**
   * Deletes eventCount consecutive ids starting at the lowest stored id, so a first id of 7 with
   * count 3 deletes ids 7, 8 and 9. The work runs on the executor while this thread blocks on its
   * result. It returns false when no first id exists (negative), or when the task fails or the
   * wait is interrupted.
   */
  private synchronized boolean discardSent(int count) {
      final AnalyticsManager analytics = this;
      final int eventCount = count;
      Callable<Boolean> callable = new Callable<Boolean>() {
          @Override
          public Boolean call() throws Exception {
              AnalyticsDatabase database = AnalyticsDatabase.getInstance(analytics.context);
              int start = database.getFirstRecordId();
              if (start < 0)
              {
                  return false;
              }

              for (int i = start; i < eventCount + start; i++)
              {
                  database.deleteRecord(i);
              }
              return true;
          }
      };
      Future<Boolean> result = this.executor.submit(callable);
      try {
          return result.get();
      } catch (InterruptedException e) {
          Logger.error(getClass(), "" + e.getMessage());
          return false;
      } catch (ExecutionException e) {
          Logger.error(getClass(), "" + e.getMessage());
          return false;
      }
  }

  /**
   * Builds a JSON string with three keys: "properties" (every JVM system property as a string),
   * "packages" (the string form of each Package visible to the calling class loader) and "build"
   * (selected android.os.Build fields).
   */
  private String collectDeviceInfo()
  {
    Map<String, Object> data = new HashMap<>();

    Map<String, String> properties = new HashMap<>();
    Properties props = System.getProperties();
    Set<String> names = props.stringPropertyNames();
    for (String name: names)
    {
      properties.put(name, props.getProperty(name));
    }
    data.put("properties", properties);

    Package[] packages = Package.getPackages();
    String[] packageNames = new String[packages.length];
    for (int i = 0; i < packages.length; i++)
    {
      packageNames[i] = packages[i].toString();
    }
    data.put("packages", packageNames);

    Map<String, String> info = new HashMap<>();
    info.put("release", Build.VERSION.RELEASE);
    info.put("board", Build.BOARD);
    info.put("brand", Build.BRAND);
    info.put("device", Build.DEVICE);
    info.put("fingerprint", Build.FINGERPRINT);
    info.put("hardware", Build.HARDWARE);
    info.put("id", Build.ID);
    info.put("manufacturer", Build.MANUFACTURER);
    info.put("model", Build.MODEL);
    info.put("product", Build.PRODUCT);
    info.put("security_patch", Build.VERSION.SECURITY_PATCH);
    data.put("build", info);

    return new JSONObject(data).toString();
  }

  /**
   * Stored value is sent as "acc" on every tracked event.
   */
  @Deprecated
  public final void setAccountId(long id)
  {
    accountId = id;
  }

  /**
   * Stored value is sent as "aid" on every tracked event.
   */
  @Deprecated
  public final void setApplicationId(long id)
  {
    applicationId = id;
  }

  /**
   * A record is dropped only when the store already holds more than 5000; at exactly 5000 it is
   * still inserted, so the store can reach 5001. An upload is scheduled in either case.
   */
  final void enqueueEvent(JSONObject event)
  {
    // If number of events stored is larger than 5000, ignore it
    if (eventStore.getRecordCount() <= 5000)
    {
      eventStore.insert(event.toString());
    }

    scheduleUpload(this.sendDelay);
  }

  /**
   * Returns false, and stores nothing, only for a name that matches no case and starts with
   * neither "rat." nor "_". Otherwise it builds the record map and submits a SendTask. It returns
   * true before the record reaches the database.
   */
  @Override
  public final boolean track(Event event, EventInfo info)
  {
    Map<String, Object> data = new HashMap<>();
    Date currentDate = new Date();

    // The event name is the default etype; most cases write the same string again, while
    // "_rem_visit" replaces it with "pv".
    data.put("etype", event.name);
    switch (event.name) {
      case "_rem_end_session":
        data.put("etype", "_rem_end_session");

        break;

      case "_rem_update":
        data.put("etype", "_rem_update");
        Map<String, Object> cp1 = new HashMap<>();
        cp1.put("previous_version", info.sdkVersion);
        cp1.put("launches_since_last_upgrade", info.sessionCount);
        // Day count from info.firstLaunchTime to now, computed by daysBetween.
        cp1.put("days_since_last_upgrade", com.google.rzxing.BarcodeUtils.daysBetween(info.firstLaunchTime, currentDate));
        data.put("cp", cp1);
        break;

      case "_rem_logout":
        data.put("etype", "_rem_logout");
        if (info.logoutMethod != null)
        {
          Map<String, Object> cp2 = new HashMap<>();
          cp2.put("logout_method", info.logoutMethod.toString());
          data.put("cp", cp2);
        }

        break;

      case "_rem_login":
        data.put("etype", "_rem_login");
        if (info.loginMethod != null)
        {
          Map<String, Object> cp3 = new HashMap<>();
          cp3.put("login_method", info.loginMethod.toString());
          data.put("cp", cp3);
        }
        break;

      case "_rem_launch":
        data.put("etype", "_rem_launch");

        Map<String, Object> cp4 = new HashMap<>();
        // Both day counts are measured from the given EventInfo times to the current date.
        cp4.put("days_since_first_use", com.google.rzxing.BarcodeUtils.daysBetween(info.installTime, currentDate));
        cp4.put("days_since_last_use", com.google.rzxing.BarcodeUtils.daysBetween(info.lastUpdateTime, currentDate));
        data.put("cp", cp4);
        break;

      case "_rem_install":
        data.put("etype", "_rem_install");
        Map<String, Object> cp5 = new HashMap<>();
        // If an "sdk" version resource exists, it is used alone. Otherwise the module versions
        // found are joined with "; "; with only analytics 2.1 and core 3.0 present, the result is
        // "analytics/2.1; core/3.0".
        String versionString = null;
        final Context context = this.context;
        if ((versionString = getVersionString(context, "sdk")) != null)
        {
          cp5.put("sdk_info", "sdk/" + versionString);
        }
        else
        {
          StringBuffer buffer = new StringBuffer();
          if ((versionString = getVersionString(context, "analytics")) != null)
          {
            buffer.append("analytics/" + versionString);
          }
          if ((versionString = getVersionString(context, "user")) != null)
          {
            buffer.append("; user/" + versionString);
          }
          if ((versionString = getVersionString(context, "push")) != null)
          {
            buffer.append("; push/" + versionString);
          }
          if ((versionString = getVersionString(context, "ping")) != null)
          {
            buffer.append("; ping/" + versionString);
          }

          if ((versionString = getVersionString(context, "discover")) != null)
          {
            buffer.append("; discover/" + versionString);
          }

          if ((versionString = getVersionString(context, "feedback")) != null)
          {
            buffer.append("; feedback/" + versionString);
          }

          if ((versionString = getVersionString(context, "mock")) != null)
          {
            buffer.append("; mock/" + versionString);
          }

          if ((versionString = getVersionString(context, "points")) != null)
          {
            buffer.append("; points/" + versionString);
          }

          if ((versionString = getVersionString(context, "push")) != null)
          {
            buffer.append("; push/" + versionString);
          }

          if ((versionString = getVersionString(context, "contentpush")) != null)
          {
            buffer.append("; contentpush/" + versionString);
          }

          if ((versionString = getVersionString(context, "core")) != null)
          {
            buffer.append("; core/" + versionString);
          }

          if ((versionString = getVersionString(context, "raeengine")) != null)
          {
            buffer.append("; raeengine/" + versionString);
          }

          if ((versionString = getVersionString(context, "raeidinformation")) != null)
          {
            buffer.append("; raeidinformation/" + versionString);
          }

          if ((versionString = getVersionString(context, "raemenberinformation")) != null)
          {
            buffer.append("; raemenberinformation/" + versionString);
          }

          if ((versionString = getVersionString(context, "raepnp")) != null)
          {
            buffer.append("; raepnp/" + versionString);
          }

          if ((versionString = getVersionString(context, "deviceinformation")) != null)
          {
            buffer.append("; deviceinformation/" + versionString);
          }
          cp5.put("sdk_info", buffer.toString());
        }

        // app_info holds the JSON text from collectDeviceInfo, so it is nested as a string, not as
        // an object.
        cp5.put("app_info", collectDeviceInfo());
        data.put("cp", cp5);
        break;

      case "_rem_cp_page_load":
        data.put("etype", "_rem_cp_page_load");
        if (event.data != null)
        {
          data.put("cp", event.data);
        }
        break;

      case "_rem_cardinfo_confirmui_ccexpiry_scanfailed":
      case "_rem_cardinfo_confirmui_ccexpiry_scanincorrect":
      case "_rem_cardinfo_confirmui_ccexpiry_scansuccess":
      case "_rem_cardinfo_confirmui_cctype_identificationincorrect":
      case "_rem_cardinfo_confirmui_cctype_identificationfailed":
      case "_rem_cardinfo_confirmui_cctype_identificationsuccess":
      case "_rem_cardinfo_confirmui_ccnumber_scanfailed":
      case "_rem_cardinfo_confirmui_ccnumber_scanincorrect":
      case "_rem_cardinfo_confirmui_ccnumber_scansuccess":
      case "_rem_cardinfo_scanui_scan":
      case "_rem_cardinfo_scanui_manual":
        data.put("etype", event.name);
        break;
      case "_rem_init_launch":
        data.put("etype", "_rem_init_launch");
        break;
      case "_rem_cardinfo_end":
        data.put("etype", "_rem_cardinfo_end");
        if (event.data != null)
        {
          Map<String, Object> cp = new HashMap<>();
          // When "card_info_end_key" is absent, cp is still sent as an empty map.
          if (event.data.containsKey("card_info_end_key"))
          {
            cp.put("result", event.data.get("card_info_end_key"));
          }
          data.put("cp", cp);
        }
        break;
      case "_rem_visit":
        data.put("etype", "pv");
        // The page name comes from "page_id" in the event data, else from the activity's class
        // name; a non-String "page_id" throws ClassCastException at the cast.
        String pgn = null;
        if (event.data != null)
        {
          pgn = (String) event.data.get("page_id");
        }
        if (pgn == null)
        {
          pgn = info.activity.getClass().getName();
        }
        data.put("pgn", pgn);
        if (previousPage != null)
        {
          data.put("ref", previousPage);
        }
        // Updated on every visit so the following visit reports this page as its "ref".
        previousPage = pgn;
        Map<String, Object> cp = new HashMap<>();
        cp.put("ref_type", info.launchSource);
        data.put("cp", cp);
        break;
      case "_rem_push_notify":
        data.put("etype", "_rem_push_notify");
        if (event.data != null && event.data.containsKey("tracking_id"))
        {
          Map<String, Object> cp6 = new HashMap<>();
          cp6.put("push_notify_value",
                  event.data.get("tracking_id"));
          data.put("cp", cp6);
        }
        break;
      case "_rem_discover_discoverpage_redirect":
        data.put("etype", "_rem_discover_discoverpage_redirect");
        if (event.data != null)
        {
          Map<String, Object> cp7 = new HashMap<>();
          if (event.data.containsKey("prApp"))
          {
            cp7.put("prApp", event.data.get("prApp"));
          }
          if (event.data.containsKey("prStoreUrl"))
          {
            cp7.put("prStoreUrl", event.data.get("prStoreUrl"));
          }
          data.put("cp", cp7);
        }
        break;
      case "_rem_discover_discoverpage_visit":
      case "_rem_discover_discoverpreview_visit":
      case "_rem_discover_discoverpreview_showmore":
        data.put("etype", event.name);
        break;
      case "_rem_discover_discoverpage_tap":
        data.put("etype", "_rem_discover_discoverpage_tap");
        if (event.data != null && event.data.containsKey("prApp"))
        {
          Map<String, Object> cp8 = new HashMap<>();
          cp8.put("prApp", event.data.get("prApp"));
          data.put("cp", cp8);
        }
        break;
      case "_rem_discover_discoverpreview_redirect":
        data.put("etype", "_rem_discover_discoverpreview_redirect");
        if (event.data != null)
        {
          Map<String, Object> cp9 = new HashMap<>();
          if (event.data.containsKey("prApp"))
          {
            cp9.put("prApp", event.data.get("prApp"));
          }
          if (event.data.containsKey("prStoreUrl"))
          {
            cp9.put("prStoreUrl", event.data.get("prStoreUrl"));
          }
          data.put("cp", cp9);
        }
        break;
      case "_rem_discover_discoverpreview_tap":
        data.put("etype", "_rem_discover_discoverpreview_tap");
        if (event.data != null && event.data.containsKey("prApp"))
        {
          Map<String, Object> cp10 = new HashMap<>();
          cp10.put("prApp", event.data.get("prApp"));
          data.put("cp", cp10);
        }
        break;
      default:
        // Example: "rat.click" with data {x: 1} gets etype "click" and x as a top-level field. A
        // data key named "etype" would overwrite it because putAll runs afterwards, and keys such
        // as "acc" or "ts1" are overwritten by the common fields below.
        if (event.name.startsWith("rat."))
        {
          // Override etype since event names match etypes except for "rat."
          data.remove("etype");
          data.put("etype", event.name.substring("rat.".length()));
          if (event.data != null)
          {
            data.putAll(event.data);
          }
        }
        else if (event.name.startsWith("_"))
        {
          // Other names starting with "_" keep the name as etype and send their data under "cp".
          if (event.data != null)
          {
            data.put("cp", event.data);
          }
        }
        else
        {
          return false;
        }
    }

    // A "userid" already in the map, which only the "rat." branch can supply, takes priority over
    // info.userId.
    if (info.userId != null)
    {
      if (data.get("userid") == null)
      {
        data.put("userid", info.userId);
      }
    }
    // The account and application ids apply to every event, whatever its type.
    data.put("acc", accountId);
    data.put("aid", applicationId);


    data.put("ckp", info.deviceId);
    data.put("cks", info.sessionId);

    {
      // Availability is checked once per event and stored as "online".
      boolean active = NetworkMonitor.isNetworkAvailable();
      {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The session start is formatted in GMT with a fixed US locale, so digits and layout do
        // not depend on the device settings.
        data.put("ltm", format.format(info.sessionStart));

        // Time zone offset in hours
        Calendar calendar = Calendar.getInstance();
        long millisInDay = calendar.getTimeInMillis();
        // The offset in milliseconds is divided by 3600000 to give hours, so UTC+9 gives 9.0 and
        // UTC-3:30 gives -3.5.
        float offset = Calendar.getInstance().getTimeZone().getOffset(millisInDay) / (1000F * 60 * 60);

        data.put("tzo",offset);

        data.put("res", DeviceInfo.getScreenResolution(context));
        data.put("cks", info.sessionId);

        data.put("ckp", info.deviceId);
        String packageName = context.getPackageName();
        data.put("ua", packageName + "/" + info.appVersion);
        data.put("online", active);
        // Number of seconds
        data.put("ts1", System.currentTimeMillis() / 1000);
        double percentage = DeviceInfo.getBatteryLevel(context);
        // A level of -1.0 is sent as an empty string; any other value is sent as its decimal text.
        data.put("mbat", percentage == -1.0 ? "" : Double.toString(percentage));
        data.put("mos", DeviceInfo.getOsVersion());
        data.put("mori", DeviceInfo.getScreenOrientation(context));
        data.put("mnetw", networkInfo.getNetworkType());
        data.put("mcn", DeviceInfo.getCarrierName(context));
        data.put("dln", context == null ? "" : context.getResources().getConfiguration().locale.toString());
        data.put("model", DeviceInfo.getDeviceName());
        data.put("powerstatus", DeviceInfo.isCharging(context) ? 1 : 0);
        data.put("app_name", packageName);
        data.put("app_ver", info.appVersion);

        // Fixed value
        data.put("ver", "4.4.0");

        // The whole map, including any JSONObject values, becomes one JSON string that SendTask
        // parses again.
        String dataString = gson.toJson(data);
        {
          // These checks throw IllegalStateException to the caller of track, before any work is
          // submitted.
          if (context == null)
          {
            throw new IllegalStateException("Context is null. " + "Forgot to call AnalyticsManager.INSTANCE.initialize()");
          }
          if (accountId <= 0)
          {
            throw new IllegalStateException("Forgot to call AnalyticsManager.INSTANCE.setAccountId()");
          }
          if (applicationId <= 0)
          {
            throw new IllegalStateException("Forgot to call AnalyticsManager.INSTANCE.setApplicationId()");
          }

          // Storing and uploading run asynchronously, so track does not wait for the record to
          // reach the database.
          Future f = executor.submit(new SendTask(this, dataString));
          boolean b = f.isDone();
        }
      }
    }

    return true;
  }
}
