package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Stand-in for Play services' open-source licenses screen (Play services oss-licenses is not
 * served). It shows the screen with its title and the list of licensed components the build
 * embedded for it, which is empty here because no licenses plugin runs in this build.
 */
public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        setContentView(list);
    }
}
