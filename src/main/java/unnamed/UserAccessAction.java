/*
 * Value-style action labelled "UserAccess" that carries a user action processor and a conversation
 * storage. Two instances are equal when both fields compare equal, and hashing and the string form
 * use the same pair of fields.
 */
package unnamed;

import zendesk.conversationkit.android.internal.ConversationKitStorage;
import zendesk.conversationkit.android.internal.user.UserActionProcessor;

public final class UserAccessAction extends Action {

    public final UserActionProcessor userProcessor;

    public final ConversationKitStorage conversationKitStorage;

    public UserAccessAction(UserActionProcessor userProcessor, ConversationKitStorage conversationKitStorage) {
        // The label and null go to the Action base class before the null checks run, because Java
        // requires the super call to come first.
        super("UserAccess", null);
        Intrinsics.checkNotNullParameter(userProcessor, "userProcessor");
        Intrinsics.checkNotNullParameter(conversationKitStorage, "conversationKitStorage");
        this.userProcessor = userProcessor;
        this.conversationKitStorage = conversationKitStorage;
    }

    public final ConversationKitStorage getConversationKitStorage() {
        return conversationKitStorage;
    }

    public final UserActionProcessor getUserProcessor() {
        return userProcessor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAccessAction)) {
            return false;
        }
        UserAccessAction userAccessAction = (UserAccessAction) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.userProcessor, userAccessAction.userProcessor)) {
            return false;
        }
        return Intrinsics.areEqual(this.conversationKitStorage, userAccessAction.conversationKitStorage);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times the processor hash plus the storage hash, consistent
        // with equals comparing exactly these two fields.
        return (this.userProcessor.hashCode() * 31) + this.conversationKitStorage.hashCode();
    }

    @Override
    public String toString() {
        return "UserAccess(userProcessor=" + this.userProcessor + ", conversationKitStorage=" + this.conversationKitStorage + ')';
    }
}
