/*
 * A clickable span that passes a tap on to an accessibility node. On click it puts the stored span
 * id into a Bundle and asks the node to perform the stored action with that Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

    public final int originalClickableSpanId;

    public final AccessibilityNodeInfoCompat nodeInfo;

    public final int clickableSpanActionId;

    public AccessibilityClickableSpan(int originalClickableSpanId, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat, int clickableSpanActionId) {
        this.originalClickableSpanId = originalClickableSpanId;
        this.nodeInfo = accessibilityNodeInfoCompat;
        this.clickableSpanActionId = clickableSpanActionId;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The id goes into the Bundle under the fixed key ACCESSIBILITY_CLICKABLE_SPAN_ID. The
        // view passed to onClick is not used.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.originalClickableSpanId);
        this.nodeInfo.performAction(this.clickableSpanActionId, bundle);
    }
}
