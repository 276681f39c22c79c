/*
 * Builds a fixed screen of eight contact entries from string resources and shows them in a
 * vertical list. onCreate creates one ContactInfo per entry, sets its four fields, adds the
 * entries in a set order and hands the list to a ContactAdapter under a LinearLayoutManager. The
 * home item of the options menu closes the screen.
 */
package com.ixtavex.advocateportal.activity.contact_us;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.ixtavex.advocateportal.R;

import java.util.ArrayList;
import java.util.List;

public class ContactUS extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        setContentView(R.layout.activity_contact_us);
        // setContentView has to run first so that findViewById can find the list in the inflated
        // layout.
        recyclerView = findViewById(R.id.recycler_view);

        // Entries are built one at a time. A new contact needs its own ContactInfo, all four
        // setters and an add call below; any field left unset is still null when its row is bound.
        List<ContactInfo> listItems = new ArrayList<>();
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setName(context.getString(R.string.contact_us_rajendra_rimjha));
        contactInfo.setEmail(context.getString(R.string.contact_us_rimjha_email));
        contactInfo.setMobile(context.getString(R.string.contact_us_rimjha_mobile));
        contactInfo.setState(context.getString(R.string.contact_us_rimjha_state));

        ContactInfo contactInfo1 = new ContactInfo();
        contactInfo1.setName(context.getString(R.string.contact_us_ankur_mathur));
        contactInfo1.setEmail(context.getString(R.string.contact_us_ankur_email));
        contactInfo1.setMobile(context.getString(R.string.contact_us_ankur_mobile));
        contactInfo1.setState(context.getString(R.string.contact_us_ankur_state));

        ContactInfo contactInfo2 = new ContactInfo();
        contactInfo2.setName(context.getString(R.string.contact_us_premanand));
        contactInfo2.setEmail(context.getString(R.string.contact_us_premanand_email));
        contactInfo2.setMobile(context.getString(R.string.contact_us_premanad_mobile));
        contactInfo2.setState(context.getString(R.string.contact_us_premanad_state));

        ContactInfo contactInfo3 = new ContactInfo();
        contactInfo3.setName(context.getString(R.string.contact_us_raviprasad));
        contactInfo3.setEmail(context.getString(R.string.contact_us_raviprasad_email));
        contactInfo3.setMobile(context.getString(R.string.contact_us_raviprasad_mobile));
        contactInfo3.setState(context.getString(R.string.contact_us_raviprasad_state));

        ContactInfo contactInfo4 = new ContactInfo();
        contactInfo4.setName(context.getString(R.string.contact_us_anirudh));
        contactInfo4.setEmail(context.getString(R.string.contact_us_anirudh_email));
        contactInfo4.setMobile(context.getString(R.string.contact_us_anirudh_mobile));
        contactInfo4.setState(context.getString(R.string.contact_us_anirudh_state));

        ContactInfo contactInfo5 = new ContactInfo();
        contactInfo5.setName(context.getString(R.string.contact_us_rajeskhar));
        contactInfo5.setEmail(context.getString(R.string.contact_us_rajeskhar_email));
        contactInfo5.setMobile(context.getString(R.string.contact_us_rajeskhar_mobile));
        contactInfo5.setState(context.getString(R.string.contact_us_rajeskhar_state));

        ContactInfo contactInfo6 = new ContactInfo();
        contactInfo6.setName(context.getString(R.string.contact_us_vinod));
        contactInfo6.setEmail(context.getString(R.string.contact_us_vinod_email));
        contactInfo6.setMobile(context.getString(R.string.contact_us_vinod_mobile));
        contactInfo6.setState(context.getString(R.string.contact_us_vinod_state));

        ContactInfo contactInfo7 = new ContactInfo();
        contactInfo7.setName(context.getString(R.string.contact_us_amrita));
        contactInfo7.setEmail(context.getString(R.string.contact_us_amrita_email));
        contactInfo7.setMobile(context.getString(R.string.contact_us_amrita_mobile));
        contactInfo7.setState(context.getString(R.string.contact_us_amrita_state));

        // Insertion order sets row order: the first entry added is the top row and the eighth is
        // the bottom.
        listItems.add(contactInfo);
        listItems.add(contactInfo1);
        listItems.add(contactInfo2);
        listItems.add(contactInfo3);
        listItems.add(contactInfo4);
        listItems.add(contactInfo5);
        listItems.add(contactInfo6);
        listItems.add(contactInfo7);


        // The adapter keeps this same list object, not a copy. A layout manager must be set before
        // RecyclerView can lay out any rows, and a LinearLayoutManager stacks them vertically.
        ContactAdapter adapter = new ContactAdapter(listItems, ContactUS.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here, and it finishes the screen. Every item, handled
        // or not, still goes to the superclass, and its return value is passed back.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
