/*
 * Wraps an IClient with one method per contacts endpoint. Each method null-checks its required
 * arguments, builds a path under /contacts (adding an id segment where the endpoint needs one) and
 * picks the HTTP verb. It then passes the request, a new empty response object of the matching
 * type and the optional map to client.request, and returns that Observable unchanged. The static
 * $default methods follow the Kotlin default-argument convention: they use a bitmask to decide
 * whether to pass null or the given map, then call the matching instance method. No state is kept
 * besides the client.
 */
package unnamed;

import apiv3.ClientResponse;
import kotlin.jvm.internal.Intrinsics;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.contacts.service.ArchiveContactRequest;
import apiv3.gen.contacts.service.ArchiveContactResponse;
import apiv3.gen.contacts.service.BulkArchiveContactsRequest;
import apiv3.gen.contacts.service.BulkArchiveContactsResponse;
import apiv3.gen.contacts.service.BulkCreateContactsRequest;
import apiv3.gen.contacts.service.BulkCreateContactsResponse;
import apiv3.gen.contacts.service.BulkDeleteContactsRequest;
import apiv3.gen.contacts.service.BulkDeleteContactsResponse;
import apiv3.gen.contacts.service.BulkUpdateContactsRequest;
import apiv3.gen.contacts.service.BulkUpdateContactsResponse;
import apiv3.gen.contacts.service.CreateContactRequest;
import apiv3.gen.contacts.service.CreateContactResponse;
import apiv3.gen.contacts.service.CreateContactTagRequest;
import apiv3.gen.contacts.service.CreateContactTagResponse;
import apiv3.gen.contacts.service.CreateLinkedContactsRequest;
import apiv3.gen.contacts.service.CreateLinkedContactsResponse;
import apiv3.gen.contacts.service.CreateNoteRequest;
import apiv3.gen.contacts.service.CreateNoteResponse;
import apiv3.gen.contacts.service.DeleteContactRequest;
import apiv3.gen.contacts.service.DeleteContactResponse;
import apiv3.gen.contacts.service.DeleteContactTagRequest;
import apiv3.gen.contacts.service.DeleteContactTagResponse;
import apiv3.gen.contacts.service.DeleteLinkedContactsRequest;
import apiv3.gen.contacts.service.DeleteLinkedContactsResponse;
import apiv3.gen.contacts.service.DeleteNoteRequest;
import apiv3.gen.contacts.service.DeleteNoteResponse;
import apiv3.gen.contacts.service.GetAudiencesRequest;
import apiv3.gen.contacts.service.GetAudiencesResponse;
import apiv3.gen.contacts.service.GetCompassCRMTeamRequest;
import apiv3.gen.contacts.service.GetCompassCRMTeamResponse;
import apiv3.gen.contacts.service.GetContactGroupsRequest;
import apiv3.gen.contacts.service.GetContactGroupsResponse;
import apiv3.gen.contacts.service.GetContactRequest;
import apiv3.gen.contacts.service.GetContactResponse;
import apiv3.gen.contacts.service.GetContactTagsRequest;
import apiv3.gen.contacts.service.GetContactTagsResponse;
import apiv3.gen.contacts.service.GetContactsRequest;
import apiv3.gen.contacts.service.GetContactsResponse;
import apiv3.gen.contacts.service.GetJobRequest;
import apiv3.gen.contacts.service.GetJobResponse;
import apiv3.gen.contacts.service.GetOrganizationsRequest;
import apiv3.gen.contacts.service.GetOrganizationsResponse;
import apiv3.gen.contacts.service.UnarchiveContactRequest;
import apiv3.gen.contacts.service.UnarchiveContactResponse;
import apiv3.gen.contacts.service.UpdateContactRequest;
import apiv3.gen.contacts.service.UpdateContactResponse;
import apiv3.gen.contacts.service.UpdateContactTagRequest;
import apiv3.gen.contacts.service.UpdateContactTagResponse;
import apiv3.gen.contacts.service.UpdateNoteRequest;
import apiv3.gen.contacts.service.UpdateNoteResponse;

import java.util.Map;

import snail.Observable;

public final class ContactsApi {

    /**
     * Every endpoint method sends its traffic through this client's request method.
     */
    public final IClient client;

    public ContactsApi(IClient client) {
        // Rejects a null client at construction, so the endpoint methods can call client.request
        // without checking it themselves.
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    // Default-argument bridges: a set bit in mask replaces the map argument with null.

    public static Observable<ClientResponse<GetAudiencesResponse>> getAudiences$default(ContactsApi api, GetAudiencesRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        // The map is parameter index 1 of getAudiences, so bit 2 (1 shl 1) controls it. A mask of
        // 2 or 3 sends null, and a mask of 0 or 1 forwards map.
        return api.getAudiences(request, (mask & 2) != 0 ? null : map);
    }

    /**
     * Has the same two-parameter shape as getAudiences, so it also tests bit 2. For example, mask
     * 2 drops whatever map was passed.
     */
    public static Observable<ClientResponse<GetCompassCRMTeamResponse>> getCompassCrmTeam$default(ContactsApi api, GetCompassCRMTeamRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.getCompassCrmTeam(request, (mask & 2) != 0 ? null : map);
    }

    /**
     * The map is the fourth parameter, after personId, contactId and request, so bit 8 (1 shl 3)
     * controls it. Mask 8 gives null, and mask 7 keeps map.
     */
    public static Observable<ClientResponse<GetContactResponse>> getContact$default(ContactsApi api, String personId, String contactId, GetContactRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.getContact(personId, contactId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * The target has three parameters, so the map sits at index 2 and bit 4 controls it. Mask 4
     * nulls it, and mask 3 leaves it as passed.
     */
    public static Observable<ClientResponse<GetContactGroupsResponse>> getContactGroups$default(ContactsApi api, String personId, GetContactGroupsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.getContactGroups(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * Tests bit 4 for the same reason as getContactGroups$default. Lower bits such as 1 or 2 do
     * not change what is forwarded.
     */
    public static Observable<ClientResponse<GetContactTagsResponse>> getContactTags$default(ContactsApi api, String personId, GetContactTagsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.getContactTags(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * Bit 4 stands for the map in the three-parameter getContacts. For example, mask 5 has bit 4
     * set (5 & 4 = 4), so null is sent.
     */
    public static Observable<ClientResponse<GetContactsResponse>> getContacts$default(ContactsApi api, String personId, GetContactsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.getContacts(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * The jobId endpoint takes four parameters, so the map check uses bit 8. For example, mask 12
     * & 8 = 8, which replaces the map with null.
     */
    public static Observable<ClientResponse<GetJobResponse>> getJob$default(ContactsApi api, String personId, String jobId, GetJobRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.getJob(personId, jobId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * Same three-parameter layout as getContacts$default, so bit 4 alone chooses between null and
     * the given map.
     */
    public static Observable<ClientResponse<GetOrganizationsResponse>> getOrganizations$default(ContactsApi api, String personId, GetOrganizationsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.getOrganizations(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * The map is at index 3 here, so bit 8 is tested. Mask 6 & 8 = 0, so the map passes through
     * unchanged.
     */
    public static Observable<ClientResponse<UnarchiveContactResponse>> unarchiveContact$default(ContactsApi api, String personId, String contactId, UnarchiveContactRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.unarchiveContact(personId, contactId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * Four-parameter target, so bit 8 governs the map. personId, contactId and request are always
     * forwarded as given, and the instance method null-checks them.
     */
    public static Observable<ClientResponse<UpdateContactResponse>> updateContact$default(ContactsApi api, String personId, String contactId, UpdateContactRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.updateContact(personId, contactId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * Uses bit 8 because tagId occupies the second slot, pushing the map to index 3.
     */
    public static Observable<ClientResponse<UpdateContactTagResponse>> updateContactTag$default(ContactsApi api, String personId, String tagId, UpdateContactTagRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.updateContactTag(personId, tagId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * noteId takes the second slot, so the map is at index 3 and bit 8 decides it. Mask 8 sends
     * null.
     */
    public static Observable<ClientResponse<UpdateNoteResponse>> updateNote$default(ContactsApi api, String personId, String noteId, UpdateNoteRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.updateNote(personId, noteId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * Bit 8 selects the map for the four-parameter archiveContact. Mask 0 forwards the supplied
     * map.
     */
    public static Observable<ClientResponse<ArchiveContactResponse>> archiveContact$default(ContactsApi api, String personId, String contactId, ArchiveContactRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.archiveContact(personId, contactId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * The bulk target has no id segment, so there are three parameters and the map bit is 4 rather
     * than 8.
     */
    public static Observable<ClientResponse<BulkArchiveContactsResponse>> bulkArchiveContacts$default(ContactsApi api, String personId, BulkArchiveContactsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.bulkArchiveContacts(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * The map is index 2 of bulkCreateContacts, so mask & 4 decides it. For example, mask 4 sends
     * null.
     */
    public static Observable<ClientResponse<BulkCreateContactsResponse>> bulkCreateContacts$default(ContactsApi api, String personId, BulkCreateContactsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.bulkCreateContacts(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * Same bit-4 rule as the other bulk bridges. A mask of 3 leaves the map in place.
     */
    public static Observable<ClientResponse<BulkDeleteContactsResponse>> bulkDeleteContacts$default(ContactsApi api, String personId, BulkDeleteContactsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.bulkDeleteContacts(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * Tests bit 4 for the map of the three-parameter bulkUpdateContacts.
     */
    public static Observable<ClientResponse<BulkUpdateContactsResponse>> bulkUpdateContacts$default(ContactsApi api, String personId, BulkUpdateContactsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.bulkUpdateContacts(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * createContact takes personId, request and map, so bit 4 maps to the map argument.
     */
    public static Observable<ClientResponse<CreateContactResponse>> createContact$default(ContactsApi api, String personId, CreateContactRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.createContact(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * Bit 4 again, because createContactTag has no tag id in its parameters.
     */
    public static Observable<ClientResponse<CreateContactTagResponse>> createContactTag$default(ContactsApi api, String personId, CreateContactTagRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.createContactTag(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * contactId adds a fourth parameter, so the map is controlled by bit 8. Mask 8 gives null.
     */
    public static Observable<ClientResponse<CreateLinkedContactsResponse>> createLinkedContacts$default(ContactsApi api, String personId, String contactId, CreateLinkedContactsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.createLinkedContacts(personId, contactId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * createNote has no note id, so the map is at index 2 and bit 4 controls it.
     */
    public static Observable<ClientResponse<CreateNoteResponse>> createNote$default(ContactsApi api, String personId, CreateNoteRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.createNote(personId, request, (mask & 4) != 0 ? null : map);
    }

    /**
     * Bit 8 governs the map of the four-parameter deleteContact. For example, mask 9 & 8 = 8, so
     * null is sent.
     */
    public static Observable<ClientResponse<DeleteContactResponse>> deleteContact$default(ContactsApi api, String personId, String contactId, DeleteContactRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.deleteContact(personId, contactId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * tagId makes four parameters, so the map is controlled by bit 8.
     */
    public static Observable<ClientResponse<DeleteContactTagResponse>> deleteContactTag$default(ContactsApi api, String personId, String tagId, DeleteContactTagRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.deleteContactTag(personId, tagId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * Same four-parameter layout as createLinkedContacts$default, so bit 8 is tested.
     */
    public static Observable<ClientResponse<DeleteLinkedContactsResponse>> deleteLinkedContacts$default(ContactsApi api, String personId, String contactId, DeleteLinkedContactsRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.deleteLinkedContacts(personId, contactId, request, (mask & 8) != 0 ? null : map);
    }

    /**
     * noteId puts the map at index 3, so bit 8 is the deciding bit.
     */
    public static Observable<ClientResponse<DeleteNoteResponse>> deleteNote$default(ContactsApi api, String personId, String noteId, DeleteNoteRequest request, Map<String, ? extends Object> map, int mask, Object marker) {
        return api.deleteNote(personId, noteId, request, (mask & 8) != 0 ? null : map);
    }


    /**
     * Sends GET /contacts/audiences. Only the request is null-checked, and the map reaches the
     * client as given, possibly null.
     */
    public Observable<ClientResponse<GetAudiencesResponse>> getAudiences(GetAudiencesRequest getAudiencesRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(getAudiencesRequest, "request");
        return client.request("/contacts/audiences", RequestMethod.GET, getAudiencesRequest, new GetAudiencesResponse(), map);
    }


    /**
     * Sends GET /contacts/team. A null request throws in the check below before the client is
     * touched.
     */
    public Observable<ClientResponse<GetCompassCRMTeamResponse>> getCompassCrmTeam(GetCompassCRMTeamRequest getCompassCRMTeamRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(getCompassCRMTeamRequest, "request");
        return client.request("/contacts/team", RequestMethod.GET, getCompassCRMTeamRequest, new GetCompassCRMTeamResponse(), map);
    }


    /**
     * Sends GET /contacts/<contactId>; for example, contactId "c42" gives "/contacts/c42".
     * personId, contactId and request must all be non-null, or the call throws before any request
     * is made.
     */
    public Observable<ClientResponse<GetContactResponse>> getContact(String personId, String contactId, GetContactRequest getContactRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(getContactRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/", contactId), RequestMethod.GET, getContactRequest, new GetContactResponse(), map);
    }


    /**
     * Sends GET on the fixed path /contacts/groups. A new GetContactGroupsResponse is built on
     * each call, so calls share no response object.
     */
    public Observable<ClientResponse<GetContactGroupsResponse>> getContactGroups(String personId, GetContactGroupsRequest getContactGroupsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(getContactGroupsRequest, "request");
        return client.request("/contacts/groups", RequestMethod.GET, getContactGroupsRequest, new GetContactGroupsResponse(), map);
    }


    /**
     * Sends GET /contacts/tags. createContactTag POSTs to the same path, so the verb alone
     * separates listing tags from creating one.
     */
    public Observable<ClientResponse<GetContactTagsResponse>> getContactTags(String personId, GetContactTagsRequest getContactTagsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(getContactTagsRequest, "request");
        return client.request("/contacts/tags", RequestMethod.GET, getContactTagsRequest, new GetContactTagsResponse(), map);
    }


    /**
     * Sends GET /contacts. createContact uses the same path with POST, and the verb is what tells
     * the two apart.
     */
    public Observable<ClientResponse<GetContactsResponse>> getContacts(String personId, GetContactsRequest getContactsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(getContactsRequest, "request");
        return client.request("/contacts", RequestMethod.GET, getContactsRequest, new GetContactsResponse(), map);
    }


    /**
     * Sends GET /contacts/jobs/<jobId>; for example, "j7" gives "/contacts/jobs/j7". The null
     * check on jobId keeps stringPlus from producing "/contacts/jobs/null".
     */
    public Observable<ClientResponse<GetJobResponse>> getJob(String personId, String jobId, GetJobRequest getJobRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(getJobRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/jobs/", jobId), RequestMethod.GET, getJobRequest, new GetJobResponse(), map);
    }


    /**
     * Sends GET /contacts/organizations, passing the request and the optional map straight
     * through.
     */
    public Observable<ClientResponse<GetOrganizationsResponse>> getOrganizations(String personId, GetOrganizationsRequest getOrganizationsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(getOrganizationsRequest, "request");
        return client.request("/contacts/organizations", RequestMethod.GET, getOrganizationsRequest, new GetOrganizationsResponse(), map);
    }


    /**
     * Sends POST /contacts/<contactId>/unarchive, the counterpart of archiveContact's route; for
     * example, "c1" gives "/contacts/c1/unarchive".
     */
    public Observable<ClientResponse<UnarchiveContactResponse>> unarchiveContact(String personId, String contactId, UnarchiveContactRequest unarchiveContactRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(unarchiveContactRequest, "request");
        return client.request("/contacts/" + contactId + "/unarchive", RequestMethod.POST, unarchiveContactRequest, new UnarchiveContactResponse(), map);
    }


    /**
     * Sends PUT /contacts/<contactId>. It shares this path with getContact (GET) and deleteContact
     * (DELETE); only the verb and the request and response types differ.
     */
    public Observable<ClientResponse<UpdateContactResponse>> updateContact(String personId, String contactId, UpdateContactRequest updateContactRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(updateContactRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/", contactId), RequestMethod.PUT, updateContactRequest, new UpdateContactResponse(), map);
    }


    /**
     * Sends PUT /contacts/tags/<tagId>. deleteContactTag targets the same path with DELETE.
     */
    public Observable<ClientResponse<UpdateContactTagResponse>> updateContactTag(String personId, String tagId, UpdateContactTagRequest updateContactTagRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(updateContactTagRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/tags/", tagId), RequestMethod.PUT, updateContactTagRequest, new UpdateContactTagResponse(), map);
    }


    /**
     * Sends PUT /contacts/notes/<noteId>; for example, "n3" gives "/contacts/notes/n3". deleteNote
     * uses the same path with DELETE.
     */
    public Observable<ClientResponse<UpdateNoteResponse>> updateNote(String personId, String noteId, UpdateNoteRequest updateNoteRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(noteId, "noteId");
        Intrinsics.checkNotNullParameter(updateNoteRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/notes/", noteId), RequestMethod.PUT, updateNoteRequest, new UpdateNoteResponse(), map);
    }


    /**
     * Sends POST /contacts/<contactId>/archive for one contact. The bulk variant posts to
     * /contacts/archive, without an id segment.
     */
    public Observable<ClientResponse<ArchiveContactResponse>> archiveContact(String personId, String contactId, ArchiveContactRequest archiveContactRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(archiveContactRequest, "request");
        return client.request("/contacts/" + contactId + "/archive", RequestMethod.POST, archiveContactRequest, new ArchiveContactResponse(), map);
    }


    /**
     * Sends POST /contacts/archive. No contact id appears in the path, so the selection is carried
     * by the request object.
     */
    public Observable<ClientResponse<BulkArchiveContactsResponse>> bulkArchiveContacts(String personId, BulkArchiveContactsRequest bulkArchiveContactsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(bulkArchiveContactsRequest, "request");
        return client.request("/contacts/archive", RequestMethod.POST, bulkArchiveContactsRequest, new BulkArchiveContactsResponse(), map);
    }


    /**
     * Sends POST /contacts/create. This is a different path from createContact, which POSTs to
     * /contacts.
     */
    public Observable<ClientResponse<BulkCreateContactsResponse>> bulkCreateContacts(String personId, BulkCreateContactsRequest bulkCreateContactsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(bulkCreateContactsRequest, "request");
        return client.request("/contacts/create", RequestMethod.POST, bulkCreateContactsRequest, new BulkCreateContactsResponse(), map);
    }


    /**
     * Sends POST /contacts/delete rather than the DELETE verb that deleteContact uses, and puts no
     * id in the path.
     */
    public Observable<ClientResponse<BulkDeleteContactsResponse>> bulkDeleteContacts(String personId, BulkDeleteContactsRequest bulkDeleteContactsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(bulkDeleteContactsRequest, "request");
        return client.request("/contacts/delete", RequestMethod.POST, bulkDeleteContactsRequest, new BulkDeleteContactsResponse(), map);
    }


    /**
     * Sends POST /contacts/update. Unlike updateContact, it uses POST instead of PUT and has no id
     * segment.
     */
    public Observable<ClientResponse<BulkUpdateContactsResponse>> bulkUpdateContacts(String personId, BulkUpdateContactsRequest bulkUpdateContactsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(bulkUpdateContactsRequest, "request");
        return client.request("/contacts/update", RequestMethod.POST, bulkUpdateContactsRequest, new BulkUpdateContactsResponse(), map);
    }


    /**
     * Sends POST /contacts. getContacts uses GET on the same path.
     */
    public Observable<ClientResponse<CreateContactResponse>> createContact(String personId, CreateContactRequest createContactRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(createContactRequest, "request");
        return client.request("/contacts", RequestMethod.POST, createContactRequest, new CreateContactResponse(), map);
    }


    /**
     * Sends POST /contacts/tags. Unlike updateContactTag and deleteContactTag, the path has no tag
     * id segment.
     */
    public Observable<ClientResponse<CreateContactTagResponse>> createContactTag(String personId, CreateContactTagRequest createContactTagRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(createContactTagRequest, "request");
        return client.request("/contacts/tags", RequestMethod.POST, createContactTagRequest, new CreateContactTagResponse(), map);
    }


    /**
     * Sends POST /contacts/<contactId>/linked_contacts; for example, "c9" gives
     * "/contacts/c9/linked_contacts". deleteLinkedContacts uses the same path with DELETE.
     */
    public Observable<ClientResponse<CreateLinkedContactsResponse>> createLinkedContacts(String personId, String contactId, CreateLinkedContactsRequest createLinkedContactsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(createLinkedContactsRequest, "request");
        return client.request("/contacts/" + contactId + "/linked_contacts", RequestMethod.POST, createLinkedContactsRequest, new CreateLinkedContactsResponse(), map);
    }


    /**
     * Sends POST /contacts/notes with no note id; updateNote and deleteNote append one.
     */
    public Observable<ClientResponse<CreateNoteResponse>> createNote(String personId, CreateNoteRequest createNoteRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(createNoteRequest, "request");
        return client.request("/contacts/notes", RequestMethod.POST, createNoteRequest, new CreateNoteResponse(), map);
    }


    /**
     * Sends DELETE /contacts/<contactId>. A null contactId throws in the check below instead of
     * producing the path "/contacts/null".
     */
    public Observable<ClientResponse<DeleteContactResponse>> deleteContact(String personId, String contactId, DeleteContactRequest deleteContactRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(deleteContactRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/", contactId), RequestMethod.DELETE, deleteContactRequest, new DeleteContactResponse(), map);
    }


    /**
     * Sends DELETE /contacts/tags/<tagId>, paired with updateContactTag's PUT on the same path.
     */
    public Observable<ClientResponse<DeleteContactTagResponse>> deleteContactTag(String personId, String tagId, DeleteContactTagRequest deleteContactTagRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(deleteContactTagRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/tags/", tagId), RequestMethod.DELETE, deleteContactTagRequest, new DeleteContactTagResponse(), map);
    }


    /**
     * Sends DELETE on the path built the same way as in createLinkedContacts; for example, "c9"
     * gives "/contacts/c9/linked_contacts".
     */
    public Observable<ClientResponse<DeleteLinkedContactsResponse>> deleteLinkedContacts(String personId, String contactId, DeleteLinkedContactsRequest deleteLinkedContactsRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(deleteLinkedContactsRequest, "request");
        return client.request("/contacts/" + contactId + "/linked_contacts", RequestMethod.DELETE, deleteLinkedContactsRequest, new DeleteLinkedContactsResponse(), map);
    }


    /**
     * Sends DELETE /contacts/notes/<noteId>. Like the other endpoints here, it returns the
     * client's Observable without transforming it.
     */
    public Observable<ClientResponse<DeleteNoteResponse>> deleteNote(String personId, String noteId, DeleteNoteRequest deleteNoteRequest, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(noteId, "noteId");
        Intrinsics.checkNotNullParameter(deleteNoteRequest, "request");
        return client.request(Intrinsics.stringPlus("/contacts/notes/", noteId), RequestMethod.DELETE, deleteNoteRequest, new DeleteNoteResponse(), map);
    }
}
