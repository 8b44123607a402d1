/*
 * Inserts clip content into a TextView's editable text, one clip item after another. The first
 * item that yields text replaces the current selection. Each later item goes after a newline at
 * the selection end, so three items become three lines. A payload whose source is 2 is returned
 * untouched; otherwise null is returned.
 */
package text.compat;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import viewcompat.ClipPayload;
import viewcompat.ContentReceiver;
import viewcompat.ReceiveContentPayload;

public final class TextViewContentReceiver implements ContentReceiver {
    @Override
    public final ReceiveContentPayload onReceive(View view, ReceiveContentPayload receiveContentPayload) {
        CharSequence itemText;
        // Level 3 is Log.DEBUG, so the payload is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + receiveContentPayload);
        }
        if (receiveContentPayload.clipPayload.getSource() == 2) {
            return receiveContentPayload;
        }
        ClipPayload clipPayload = receiveContentPayload.clipPayload;
        ClipData clipData = clipPayload.getClip();
        int flags = clipPayload.getFlags();
        boolean inserted = false;
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        for (int index = 0; index < clipData.getItemCount(); index++) {
            ClipData.Item itemAt = clipData.getItemAt(index);
            // Flag bit 1 asks for plain text, so styled text is turned into a String and its spans
            // are dropped.
            if ((flags & 1) != 0) {
                CharSequence plainText = itemAt.coerceToText(context);
                itemText = plainText instanceof Spanned ? plainText.toString() : plainText;
            } else {
                itemText = itemAt.coerceToStyledText(context);
            }
            // Items that yield no text are skipped and do not count as the first insertion.
            if (itemText != null) {
                if (inserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                } else {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Orders the two selection ends and clamps them at 0. A reversed selection of
                    // 7 and 3 becomes 3 to 7, and no selection (-1, -1) becomes an insert at 0.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapses the selection to its end point before the replacement; later items
                    // are then inserted at the selection end as it stands afterwards.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, itemText);
                    inserted = true;
                }
            }
        }
        // Returns null once the items have been handled, whereas a source-2 payload is returned
        // just as it came in.
        return null;
    }
}
