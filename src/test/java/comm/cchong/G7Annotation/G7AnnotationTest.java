/*
 * Exercises the G7 annotation framework directly, without screens. JSONableObject subclasses are
 * filled from JSON through their @JSONDict fields, including private superclass fields, nested
 * objects and lists, and toString writes them back. IntentArgsParser copies NV-built extras into
 * @IntentArgs fields by key. Two adapters are checked for how they number headers, group titles,
 * items and footers in one position range.
 */
package comm.cchong.G7Annotation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import comm.cchong.AppTestBase;
import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTask;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.IntentArgsParser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The annotation framework's rules: JSON filling, intent args, adapters. */
public class G7AnnotationTest extends AppTestBase {

    /**
     * The smallest JSONable type, used both as a nested object and in lists.
     */
    public static class Child extends JSONableObject {
        @JSONDict(key = "name")
        public String name;
    }

    /**
     * id is private and declared in the superclass, so filling has to reach inherited private
     * fields. When id is missing or unreadable it becomes 7.
     */
    public static class Base extends JSONableObject {
        @JSONDict(key = "id", defValue = "7")
        private int id;
    }

    public static class Parent extends Base {
        /**
         * Either key fills title. The JSON below uses "subject", while toString writes "title".
         */
        @JSONDict(key = {"title", "subject"})
        public String title;
        /**
         * Filled from the number 1 in the JSON, which is read as true.
         */
        @JSONDict(key = "on")
        public boolean on;
        /**
         * Filled from the string "2.5" in the JSON.
         */
        @JSONDict(key = "rate")
        public double rate;
        @JSONDict(key = "child")
        public Child child;
        @JSONDict(key = "children")
        public ArrayList<Child> children;
        @JSONDict(key = "tags")
        public List<String> tags;
        /**
         * This key never appears in the JSON, so the field takes "none".
         */
        @JSONDict(key = "missing", defValue = "none")
        public String missing;
    }

    @Test
    public void jsonFillsPrivateInheritedNestedAndListFields() throws Exception {
        // id and rate are given as strings and on as a number, so the values have to be converted
        // to the field types.
        Parent p = new Parent().fromJSONString("{\"id\":\"3\",\"subject\":\"hi\",\"on\":1,\"rate\":\"2.5\","
                + "\"child\":{\"name\":\"a\"},\"children\":[{\"name\":\"b\"},{\"name\":\"c\"}],\"tags\":[\"x\",\"y\"]}");
        assertEquals(3, ((Base) p).toJSONObject().getInt("id"));
        assertEquals("hi", p.title);
        assertTrue(p.on);
        assertEquals(2.5, p.rate, 0);
        assertEquals("a", p.child.name);
        assertEquals("c", p.children.get(1).name);
        assertEquals(Arrays.asList("x", "y"), p.tags);
        assertEquals("none", p.missing);
        // toString is JSON that reads back to the same object
        Parent again = new Parent().fromJSONString(p.toString());
        assertEquals("b", again.children.get(0).name);
        assertEquals("hi", new JSONObject(p.toString()).getString("title"));
    }

    @Test
    public void jsonDefaultsAndGarbage() throws Exception {
        // With no keys, id takes its default 7, an object field stays null and a String with no
        // default becomes "".
        Parent empty = new Parent().fromJSONString("{}");
        assertEquals(7, new JSONObject(empty.toString()).optInt("id"));
        assertNull(empty.child);
        assertEquals("", empty.title);
        // Text that does not parse leaves the fields unset, so title stays null instead of "".
        Parent garbage = new Parent().fromJSONString("not json");
        assertNull(garbage.title);
        // Values of the wrong kind count as missing: "seven" gives the default 7, and a string
        // where an object is expected leaves child null.
        Parent wrongType = new Parent().fromJSONString("{\"id\":\"seven\",\"child\":\"x\"}");
        assertEquals(7, new JSONObject(wrongType.toString()).optInt("id"));
        assertNull(wrongType.child);
    }

    /**
     * One field per supported extra type. absent starts with a value that no extra overwrites.
     */
    static class Target {
        @IntentArgs(key = "s") String s;
        @IntentArgs(key = "i") int i;
        @IntentArgs(key = "b") boolean b;
        @IntentArgs(key = "l") long l;
        @IntentArgs(key = "d") double d;
        @IntentArgs(key = "o") CoinTask o;
        @IntentArgs(key = "absent") String absent = "kept";
    }

    @Test
    public void intentArgsOfEachTypeReachTheirFields() {
        CoinTask task = new CoinTask();
        Intent intent = NV.buildIntent(RuntimeEnvironment.getApplication(), android.app.Activity.class,
                "s", "text", "i", 5, "b", true, "l", 9L, "d", 1.5, "o", task, "skipped", null);
        // buildIntent also adds an an_from extra naming the app class.
        assertEquals("BloodDoctorApp", intent.getStringExtra("an_from"));
        Target t = new Target();
        IntentArgsParser.parseIntent(t, intent.getExtras());
        assertEquals("text", t.s);
        assertEquals(5, t.i);
        assertTrue(t.b);
        assertEquals(9L, t.l);
        assertEquals(1.5, t.d, 0);
        assertTrue(t.o instanceof CoinTask);
        assertEquals("kept", t.absent);
        assertFalse(intent.hasExtra("skipped"));
        // A null bundle has to leave the target as it is without throwing.
        IntentArgsParser.parseIntent(t, (Bundle) null);
    }

    /**
     * Binds a Child to a one-line text row.
     */
    public static class ChildHolder extends comm.cchong.G7Annotation.Adapter.G7ViewHolder<Child> {
        TextView view;

        @Override
        public int getViewLayout(Child item) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public View inflateView(android.content.Context context, Child item, android.view.ViewGroup parent) {
            // The inflated row is kept so that setData can fill it, which means setData relies on
            // inflateView having run first.
            view = (TextView) super.inflateView(context, item, parent);
            return view;
        }

        @Override
        protected void setData(android.content.Context context, Child item) {
            view.setText(item.name);
        }
    }

    private static Child child(String name) {
        Child c = new Child();
        c.name = name;
        return c;
    }

    @Test
    public void baseAdapterOrdersHeadersGroupsAndFooters() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        G7BaseAdapter adapter = new G7BaseAdapter(ctx);
        adapter.setHolderForObject(Child.class, ChildHolder.class);
        View header = new View(ctx);
        View footer = new View(ctx);
        adapter.addHeader(header);
        // An empty title adds no title row, so this group takes two positions and the titled group
        // below takes three.
        adapter.addGroup(Arrays.asList(child("a"), child("b")), "");
        adapter.addGroup(Arrays.asList(child("c")), "Group");
        adapter.addFooter(footer);
        // The positions are header 0, a 1, b 2, title "Group" 3, c 4 and footer 5.
        assertEquals(6, adapter.getCount());
        assertSame(header, adapter.getView(0, null, null));
        assertEquals("b", ((TextView) adapter.getView(2, null, null)).getText().toString());
        assertEquals("Group", ((TextView) adapter.getView(3, null, null)).getText().toString());
        assertEquals("c", ((TextView) adapter.getView(4, null, null)).getText().toString());
        assertSame(footer, adapter.getView(5, null, null));
        assertSame(header, adapter.getHeaders().get(0));
        // Clearing the items and footers leaves only the header.
        adapter.clearItems();
        adapter.clearFooters();
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void groupedAdapterShowsTitlesOnlyWhenGiven() {
        GroupedAdapter<String> adapter = new GroupedAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public View getItemView(String item, View convertView, android.view.ViewGroup parent) {
                TextView v = new TextView(getContext());
                v.setText(item);
                return v;
            }
        };
        // Here too an empty title adds no row, giving a 0, b 1, "Later" 2 and c 3.
        adapter.addGroup("", Arrays.asList("a", "b"));
        adapter.addGroup("Later", Arrays.asList("c"));
        assertEquals(4, adapter.getCount());
        assertEquals("b", adapter.getItem(1));
        // At a title position the item is the title string itself.
        assertEquals("Later", adapter.getItem(2));
        assertEquals("c", ((TextView) adapter.getView(3, null, null)).getText().toString());
        // clear removes every group, titles included.
        adapter.clear();
        assertEquals(0, adapter.getCount());
    }
}
