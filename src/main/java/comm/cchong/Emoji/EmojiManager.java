/*
 * Loads the emoji table from resources once into a single shared instance. It keeps a map from
 * code to drawable for rendering text and a paged list for the picker. Rendering scans text for
 * bracketed codes and lays an image span over each code found in the map; unknown codes stay as
 * plain text. Every image is sized to a 20dp square.
 */
package comm.cchong.Emoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：资源中的表情表（R.array.emoji_codes 与 R.array.emoji_faces 一一对应），
 * 文字中的"[代码]"换成表情图片
 */
public class EmojiManager {

    /** 每页表情数（另加一个删除键，7列3行） */
    private static final int PAGE_SIZE = 20;

    private static EmojiManager sInstance;

    /** 分页的表情 */
    public List<List<EmojiItem>> emojiLists = new ArrayList<List<EmojiItem>>();

    private HashMap<String, Integer> emojiMap = new HashMap<String, Integer>();
    /**
     * Matches a bracket pair with no brackets inside, so "[[smile]]" yields "[smile]".
     */
    private Pattern pattern = Pattern.compile("\\[[^\\[\\]]+\\]");

    private EmojiManager(Context context) {
        Resources res = context.getResources();
        String[] codes = res.getStringArray(R.array.emoji_codes);
        TypedArray faces = res.obtainTypedArray(R.array.emoji_faces);
        List<EmojiItem> all = new ArrayList<EmojiItem>();
        // Codes and faces are paired by index, and a missing face gives resource id 0. A repeated
        // code keeps the later id in the map but still appears twice in the pages.
        for (int i = 0; i < codes.length; i++) {
            int id = faces.getResourceId(i, 0);
            emojiMap.put(codes[i], id);
            all.add(new EmojiItem(id, codes[i]));
        }
        faces.recycle();
        // For example, 45 emojis give pages of 20, 20 and 5. Each page then gains the delete key,
        // making 21, 21 and 6 items. With no emojis there are no pages.
        for (int i = 0; i < all.size(); i += PAGE_SIZE) {
            // Copied out of the sublist, so adding the delete key doesn't insert into the full
            // list and shift later pages.
            List<EmojiItem> page = new ArrayList<EmojiItem>(all.subList(i, Math.min(i + PAGE_SIZE, all.size())));
            page.add(new EmojiItem(R.drawable.face_del_icon, ""));
            emojiLists.add(page);
        }
    }

    public static synchronized EmojiManager getInstace(Context context) {
        if (sInstance == null) {
            // The application context is kept, and the table is read only once, so later calls
            // ignore their context argument.
            sInstance = new EmojiManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 把文字中的表情代码换成图片
     */
    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannable = new SpannableString(str);
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            Integer id = emojiMap.get(matcher.group());
            if (id != null) {
                // Codes absent from the map get no span and show as written.
                spannable.setSpan(new ImageSpan(getFace(context, id)), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * 一个显示为表情图片的表情代码
     */
    public SpannableString addFace(Context context, int imgId, String code) {
        SpannableString spannable = new SpannableString(code);
        spannable.setSpan(new ImageSpan(getFace(context, imgId)), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private Drawable getFace(Context context, int id) {
        Drawable face = context.getResources().getDrawable(id);
        // At density 2.0 this is 40 pixels.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        face.setBounds(0, 0, size, size);
        return face;
    }
}
