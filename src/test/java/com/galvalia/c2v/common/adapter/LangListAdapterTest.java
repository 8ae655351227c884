package com.galvalia.c2v.common.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalia.c2v.common.dto.Lang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jp.co.canonits.c2v.CID18010JACA.R;

@RunWith(RobolectricTestRunner.class)
public class LangListAdapterTest {

    @Test
    public void rowsShowTheLanguagesAndReportTaps() {
        List<Lang> langs = new ArrayList<Lang>();
        for (String name : new String[] { "English", "日本語" }) {
            Lang lang = new Lang();
            lang.setLangName(name);
            lang.setSelected(langs.isEmpty() ? 0 : 1);
            langs.add(lang);
        }
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        LangListAdapter adapter = new LangListAdapter(RuntimeEnvironment.getApplication(), langs);
        final List<Integer> tapped = new ArrayList<Integer>();
        adapter.setOnItemClickListener(new LangListAdapter.onItemClickListener() {
            public void onItemClick(View v, int position) {
                tapped.add(position);
            }
        });

        View first = adapter.getView(0, null, list);
        View second = adapter.getView(1, null, list);
        assertEquals("English", ((TextView) first.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.selectImg).getVisibility());
        assertEquals("日本語", ((TextView) second.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.selectImg).getVisibility());

        // a recycled row shows the language that it is bound to now
        View recycled = adapter.getView(0, second, list);
        assertEquals(View.INVISIBLE, recycled.findViewById(R.id.selectImg).getVisibility());
        recycled.performClick();
        assertEquals(List.of(0), tapped);
    }
}
