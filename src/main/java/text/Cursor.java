/*
 * Cursor over a string with a mutable position, used to peek at and consume code points, test
 * prefixes and slice consumed text. Each constructor sets kind: 0 for string with position, 2 for
 * a byte buffer, 3 for none, or whatever kind is passed in. Kind 1 makes toString print the unread
 * remainder. In the byte-buffer form, position instead holds an accessor type that getString
 * checks, so that field carries two meanings.
 */
package text;

import java.util.Objects;

public final class Cursor {
    public final int kind;

    public String text;

    public int position;

    public Cursor(String data, int pos) {
        this.kind = 0;
        this.text = data;
        this.position = pos;
    }

    /**
     * The buffer is only null-checked, not stored. text stays null, so any text method on this
     * cursor throws NullPointerException.
     */
    public Cursor(byte[] buffer) {
        this.kind = 2;
        Objects.requireNonNull(buffer);
        this.text = null;
        // position also carries the accessor type: 1 means ArrayBuffer
        this.position = 1;
    }

    /**
     * text stays null and position stays 0.
     */
    public Cursor() {
        this.kind = 3;
    }

    /**
     * The byte argument is never read. It only separates this overload from Cursor(String, int).
     */
    public Cursor(String data, int kind, byte unused) {
        this.kind = kind;
        this.position = 0;
        this.text = data;
    }

    /**
     * Returns the text from startOffset up to the current position. For example, start 2 with
     * position 5 yields characters 2 to 4. A startOffset beyond position throws.
     */
    public String sliceFrom(int startOffset) {
        return this.text.substring(startOffset, this.position);
    }

    public String getString() {
        // position is read as the accessor type: 0 String, 1 ArrayBuffer
        int i = this.position;
        // Any position other than 0 throws, naming ArrayBuffer for 1 and Unknown for other values.
        // So a string cursor that has advanced past 0 also fails here.
        if (i != 0) {
            String expected;
            if (i != 0) {
                expected = i != 1 ? "Unknown" : "ArrayBuffer";
            } else {
                expected = "String";
            }
            throw new IllegalStateException("Wrong data accessor type detected. " + expected + " expected, but got " + "String");
        } else {
            return this.text;
        }
    }

    /**
     * Throws when position is at or past the end of text. Check hasRemaining first; this applies
     * to peekCodePoint and nextCodePoint too.
     */
    public boolean isCharAt(char expected) {
        return this.text.charAt(this.position) == expected;
    }

    public boolean startsWith2(String prefix) {
        return remaining().startsWith(prefix);
    }

    public boolean hasRemaining() {
        return this.position < this.text.length();
    }

    public int peekCodePoint() {
        return this.text.codePointAt(this.position);
    }

    /**
     * Advances by one or two chars so a surrogate pair is consumed whole. For example, U+1F600
     * moves position by 2.
     */
    public int nextCodePoint() {
        int cp = this.text.codePointAt(this.position);
        this.position += Character.charCount(cp);
        return cp;
    }

    public String remaining() {
        return this.text.substring(this.position);
    }

    /**
     * There is no bounds check here. A negative or oversized offset fails only on the next read.
     */
    public void advance(int offset) {
        this.position += offset;
    }

    @Override
    public String toString() {
        // Only kind 1 prints the unread text. Every other kind uses the default Object text.
        switch (this.kind) {
            case 1:
                return remaining();
            default:
                return super.toString();
        }
    }
}
