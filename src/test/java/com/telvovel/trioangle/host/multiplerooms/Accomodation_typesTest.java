package com.telvovel.trioangle.host.multiplerooms;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.LYSActivity;
import com.telvovel.trioangle.host.LYS_Property_Type;

import org.junit.Test;


/** A new listing starts as single (room types) or multiple (property types). */
public class Accomodation_typesTest extends AppTest {

    @Test
    public void singleOrMultiple() {
        HostHome host = hostHome("tomas@example.test");
        host.selectTab(HostHome.TAB_LISTINGS);
        settle();
        host.findViewById(R.id.fab).performClick();
        Accomodation_types types = follow(host, Accomodation_types.class);
        settle();

        types.findViewById(R.id.multipleButton).performClick();
        types.findViewById(R.id.acm_next).performClick();
        follow(types, LYS_Property_Type.class);
        assertEquals("1", prefs().getString("ISMULTIPLE", null));

        types.findViewById(R.id.singleButton).performClick();
        types.findViewById(R.id.acm_next).performClick();
        LYSActivity rooms = follow(types, LYSActivity.class);
        assertEquals("0", prefs().getString("ISMULTIPLE", null));
        // The room types come from the stand-in's catalogue.
        waitUntil(() -> texts(rooms.getWindow().getDecorView()).contains("Private room"));
    }

    private static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences("treer", Context.MODE_PRIVATE);
    }
}
