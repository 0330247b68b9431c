/*
 * Pairs a drawable id with its text code; neither changes after construction. Each page's delete
 * key carries an empty code.
 */
package comm.cchong.Emoji;

/**
 * 一个表情：图片资源id和它在文字中的代码"[...]"
 */
public class EmojiItem {

    private int id;
    private String character;

    public EmojiItem(int id, String character) {
        this.id = id;
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }
}
