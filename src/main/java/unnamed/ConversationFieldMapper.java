/*
 * Converts conversation fields between REST DTOs and Field models in both directions. toField
 * picks a Field subtype from the DTO's type string and fills each missing optional value with a
 * default; an unrecognised type gives null. toDto maps a Field back to the SendFieldResponseDto
 * subtype of the same kind, turning Select options into SendFieldSelectDto items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import zendesk.conversationkit.android.internal.rest.model.MessageFieldDto;
import zendesk.conversationkit.android.internal.rest.model.MessageFieldOptionDto;
import zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto;
import zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto;
import zendesk.conversationkit.android.model.Field;
import zendesk.conversationkit.android.model.FieldOption;
import zendesk.conversationkit.android.model.FieldType;

public abstract class ConversationFieldMapper {

    /**
     * Null is returned both when FieldType.Companion.a does not recognise the type string and for
     * any FieldType without a case below.
     */
    public static final Field toField(MessageFieldDto messageFieldDto) {
        Intrinsics.checkNotNullParameter(messageFieldDto, "<this>");
        FieldType fromValue = FieldType.Companion.a(messageFieldDto.getType());
        if (fromValue == null) {
            return null;
        }
        switch (fromValue) {
            case TEXT:
                String id = messageFieldDto.getId();
                String name = messageFieldDto.getName();
                String label = messageFieldDto.getLabel();
                String placeholder = messageFieldDto.getPlaceholder();
                // A missing placeholder becomes an empty string in all three cases, as do missing
                // text and email values.
                if (placeholder == null) {
                    placeholder = "";
                }
                Integer minSize = messageFieldDto.getMinSize();
                // Size limits default to 1 and 128; for example, minSize 5 with maxSize null gives
                // limits 5 and 128.
                int intValue = minSize != null ? minSize.intValue() : 1;
                Integer maxSize = messageFieldDto.getMaxSize();
                int intValue2 = maxSize != null ? maxSize.intValue() : 128;
                String text = messageFieldDto.getText();
                return new Field.Text(id, name, label, placeholder, intValue, intValue2, text != null ? text : "");
            case EMAIL:
                String id2 = messageFieldDto.getId();
                String name2 = messageFieldDto.getName();
                String label2 = messageFieldDto.getLabel();
                String placeholder2 = messageFieldDto.getPlaceholder();
                if (placeholder2 == null) {
                    placeholder2 = "";
                }
                String email = messageFieldDto.getEmail();
                if (email == null) {
                    email = "";
                }
                return new Field.Email(id2, name2, label2, placeholder2, email);
            case SELECT:
                String id3 = messageFieldDto.getId();
                String name3 = messageFieldDto.getName();
                String label3 = messageFieldDto.getLabel();
                String placeholder3 = messageFieldDto.getPlaceholder();
                if (placeholder3 == null) {
                    placeholder3 = "";
                }
                // A null options list becomes an empty list; each option DTO becomes a FieldOption
                // from its name and label, in list order.
                List<MessageFieldOptionDto> options = messageFieldDto.getOptions();
                Iterable iterable = (Iterable) (options == null ? EmptyLists.emptyList() : options);
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                Iterator iter = iterable.iterator();
                while (iter.hasNext()) {
                    MessageFieldOptionDto messageFieldOptionDto = (MessageFieldOptionDto) iter.next();
                    arrayList.add(new FieldOption(messageFieldOptionDto.getName(), messageFieldOptionDto.getLabel()));
                }
                Integer selectSize = messageFieldDto.getSelectSize();
                // A missing selectSize defaults to 1.
                int intValue3 = selectSize != null ? selectSize.intValue() : 1;
                // The select list is mapped just like options above, with null also giving an
                // empty list.
                List<MessageFieldOptionDto> select = messageFieldDto.getSelect();
                Iterable iterable1 = (Iterable) (select == null ? EmptyLists.emptyList() : select);
                ArrayList arrayList1 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable1, 10));
                Iterator iterator = iterable1.iterator();
                while (iterator.hasNext()) {
                    MessageFieldOptionDto messageFieldOptionDto = (MessageFieldOptionDto) iterator.next();
                    arrayList1.add(new FieldOption(messageFieldOptionDto.getName(), messageFieldOptionDto.getLabel()));
                }
                return new Field.Select(id3, name3, label3, placeholder3, arrayList, intValue3, arrayList1);
            default:
                return null;
        }
    }

    /**
     * Only Text, Email and Select are handled; any other Field subclass reaches the throw at the
     * end.
     */
    public static final SendFieldResponseDto toDto(Field field) {
        Intrinsics.checkNotNullParameter(field, "<this>");
        if (field instanceof Field.Text) {
            return new SendFieldResponseDto.Text(field.a(), field.c(), field.b(), ((Field.Text) field).i());
        }
        if (field instanceof Field.Email) {
            return new SendFieldResponseDto.Email(field.a(), field.c(), field.b(), ((Field.Email) field).g());
        }
        if (field instanceof Field.Select) {
            String id = field.a();
            String name = field.c();
            String label = field.b();
            Iterable iterable = (Iterable) ((Field.Select) field).h();
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            Iterator iter = iterable.iterator();
            // Each FieldOption becomes a SendFieldSelectDto, keeping the list order.
            while (iter.hasNext()) {
                FieldOption fieldOption = (FieldOption) iter.next();
                arrayList.add(new SendFieldSelectDto(fieldOption.b(), fieldOption.a()));
            }
            return new SendFieldResponseDto.Select(id, name, label, arrayList);
        }
        // Reached only by a Field that is none of Text, Email or Select.
        throw new NoWhenBranchMatchedException();
    }
}
