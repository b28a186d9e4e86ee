/*
 * Shows an edit-location layout with two tappable rows: the title row acts as back navigation, and
 * the address-details row opens LYS_Step4_SetAddress.
 */
package com.telvovel.trioangle.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.util.CommonMethods;

public class LYS_Step4_EditLocation extends BaseActivity{

    public CommonMethods commonMethods;
    public RelativeLayout titleLayout, addressDetailsLayout;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lys_step4_edit_location);

        // The helper is created directly here rather than injected, and only the back icon setup
        // uses it.
        commonMethods=new CommonMethods();

        titleLayout= (RelativeLayout) findViewById(R.id.editlocation_title);
        backButton= (ImageView) findViewById(R.id.editlocation_back);
        commonMethods.setupBackIcon(backButton,LYS_Step4_EditLocation.this);

        // Tapping anywhere on the title row behaves the same as the system back button.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LYS_Step4_EditLocation.this.onBackPressed();
            }
        });

        addressDetailsLayout = (RelativeLayout) findViewById(R.id.editlocation_address_details);
        addressDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without requesting a result, so this screen stays on the stack and gets
                // nothing back when the address screen closes.
                Intent addressIntent = new Intent(getApplicationContext(), LYS_Step4_SetAddress.class);
                startActivity(addressIntent);
            }
        });

    }



}
