package comm.cchong.Emoji;

/**
 * 表情被选中
 */
public interface EmojiListener {
    /**
     * Called with the item the user picked.
     */
    void onCorpusSelected(EmojiItem emoji);
}
