/*
 * Builds a one-screen test activity in code, with a button above a text view. Each click reads the
 * init flag, the support flag and three ids from the MsaDeviceIdHelper singleton into a JSON
 * object and shows its string in the text view. onCreate asks the helper for ids first and then
 * clicks the button once, so the first text shows the helper's state just after that request;
 * later clicks read it again.
 */
package com.veltevio.msa_device_lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.id.MsaDeviceIdHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TestDemo extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //测试demo

        Button button = new Button(TestDemo.this);

        TextView tv = new TextView(TestDemo.this);

        LinearLayout layout = new LinearLayout(TestDemo.this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button);
        layout.addView(tv);
        setContentView(layout);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed put is only printed, and the fields already put still appear in the
                // shown text.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("isInitFinish",MsaDeviceIdHelper.getInstance().isInitialized());
                    jsonObject.put("isSupport",MsaDeviceIdHelper.getInstance().isSupported());
                    jsonObject.put("oaid",MsaDeviceIdHelper.getInstance().getOaid());
                    jsonObject.put("vaid",MsaDeviceIdHelper.getInstance().getVaid());
                    jsonObject.put("aaid",MsaDeviceIdHelper.getInstance().getAaid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tv.setText(jsonObject.toString());
            }
        });

        MsaDeviceIdHelper.getInstance().requestIds(TestDemo.this,false);
        button.performClick();
    }
}
