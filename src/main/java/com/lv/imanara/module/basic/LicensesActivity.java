package com.lv.imanara.module.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.dortalor.R;
import com.dortalor.databinding.ActivityLicensesBinding;
import com.dortalor.databinding.RowdataLicenseBinding;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.AssetUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;

import java.io.IOException;

/**
 * オープンソースライセンスの一覧画面.
 * 一覧は assets/licenses/licenses.txt（1行に「ライブラリ名 TAB ライセンス本文のファイル名」）から作る.
 */
public class LicensesActivity extends MAActivity {
    /** 画面名 */
    private static final String SCREEN_NAME = "OSSライセンス一覧";
    private static final String LICENSES_DIR = "licenses/";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        ActivityLicensesBinding binding = ActivityLicensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        binding.toolBar.setTitle("Open Source Licenses");
        setSupportActionBar(binding.toolBar);

        // The resource id 0 is never used because getView always builds its own row. Each item is
        // {library name, license file name}.
        ArrayAdapter<String[]> adapter = new ArrayAdapter<String[]>(this, 0) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                RowdataLicenseBinding row = convertView == null
                        ? RowdataLicenseBinding.inflate(getLayoutInflater(), parent, false)
                        : RowdataLicenseBinding.bind(convertView);
                // Only the library name is shown. Index 1 is kept for showDetail.
                row.licenseLabel.setText(getItem(position)[0]);
                row.licenseLabel.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
                return row.getRoot();
            }
        };
        try {
            for (String line : AssetUtil.getAssetsFile(this, LICENSES_DIR + "licenses.txt").split("\n")) {
                String[] item = line.split("\t");
                // Lines that do not split into exactly two tab-separated fields are skipped, such
                // as blank lines or lines with extra columns.
                if (item.length == 2) {
                    adapter.add(item);
                }
            }
        } catch (IOException e) {
            // If the list file cannot be read, the screen still opens with an empty list.
            LogUtil.e("LicensesActivity " + e);
        }

        ListView listView = findViewById(R.id.license_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> showDetail(adapter.getItem(position)));
    }

    /**
     * ライセンス詳細画面へ遷移する
     */
    private void showDetail(String[] item) {
        try {
            Intent intent = new Intent(this, LicensesDetailActivity.class);
            intent.putExtra(LicensesDetailActivity.EXTRA_LIBRARY_NAME, item[0]);
            // The license text is read only when a row is tapped. If the read fails, nothing opens
            // and the error is only logged.
            intent.putExtra(LicensesDetailActivity.EXTRA_LICENSE_TEXT, AssetUtil.getAssetsFile(this, LICENSES_DIR + item[1]));
            startActivity(intent);
        } catch (IOException e) {
            LogUtil.e("LicensesActivity " + e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every onStart, so coming back from the detail screen is counted again.
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
