/*
 * Shows the two-page user guide in a ViewPager with a circle indicator and returns the user's
 * choice to the caller. Register and login finish with RESULT_OK and an extra button value. The
 * toolbar close item finishes without setting a result, so the caller gets RESULT_CANCELED, which
 * the init presenter handles by closing.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.utility.RPCCircleIndicator;

public class RPCUserGuideActivity extends AppCompatActivity
    implements GuideFragment.OnButtonClickListener {

  private ViewPager pager;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rpcsdk_activity_user_guide);

    Toolbar toolbar = findViewById(R.id.rpcsdk_user_guide_toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
    }

    pager = findViewById(R.id.rpcsdk_user_guide_pager);
    pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));

    RPCCircleIndicator indicator = findViewById(
        R.id.rpcsdk_user_guide_indicator);
    indicator.setViewPager(pager);
  }

  // button: 1 = next page, 2 = register, 3 = login
  @Override public void onPageAction(final int button) {
    if (button == 1) {
      // Index 1 is the second page, GuideSecondFragment.
      pager.setCurrentItem(1);
    } else {
      Intent intent = new Intent();
      // Action 2 is sent back as 2 and action 3 as 1. The init presenter treats only 1 as login,
      // so register leads to the point card screen. Action values other than 1, 2 and 3 do
      // nothing.
      if (button == 2) {
        intent.putExtra("rakuten.pointcard.intent.extra.BUTTON", 2);
        setResult(Activity.RESULT_OK, intent);
        finish();
      } else if (button == 3) {
        intent.putExtra("rakuten.pointcard.intent.extra.BUTTON", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.rpcsdk_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Finishing here without setResult gives the caller RESULT_CANCELED.
    if (id == R.id.rpsdk_action_close) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
