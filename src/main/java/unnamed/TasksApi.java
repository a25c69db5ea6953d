/*
 * Maps each task operation onto one IClient.request call with a fixed path and HTTP method, and
 * returns the client's Observable for the caller to subscribe to. Listing and creating use the
 * collection path /tasks. Update, assign and delete put the task id after it. No call passes
 * headers, and the class keeps no state besides the client.
 */
package unnamed;

import apiv3.ClientResponse;
import apiv3.IClient;
import apiv3.RequestMethod;
import apiv3.gen.tasks.tasksservice.AssignTaskRequest;
import apiv3.gen.tasks.tasksservice.AssignTaskResponse;
import apiv3.gen.tasks.tasksservice.CreateTaskRequest;
import apiv3.gen.tasks.tasksservice.CreateTaskResponse;
import apiv3.gen.tasks.tasksservice.DeleteTaskRequest;
import apiv3.gen.tasks.tasksservice.DeleteTaskResponse;
import apiv3.gen.tasks.tasksservice.GetTasksRequest;
import apiv3.gen.tasks.tasksservice.GetTasksResponse;
import apiv3.gen.tasks.tasksservice.UpdateTaskRequest;
import apiv3.gen.tasks.tasksservice.UpdateTaskResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import snail.Observable;

/**
 * Tasks: a filtered, sorted page of tasks, and creating, changing, assigning and deleting one.
 * Each call builds the path, passes the request, and passes a new response instance.
 */
public final class TasksApi {
  public final IClient client;

  public TasksApi(IClient client) {
    // The null check throws at once and names the parameter, so a null from Java callers fails
    // here rather than inside the client.
    Intrinsics.checkNotNullParameter(client, "client");
    this.client = client;
  }

  public final Observable<ClientResponse<GetTasksResponse>> getTasks(GetTasksRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // GET still hands the request object to the client. Each call gets its own empty response
    // instance, so concurrent calls never share one.
    return client.request("/tasks", RequestMethod.GET, request, new GetTasksResponse(), (Map) null);
  }

  public final Observable<ClientResponse<CreateTaskResponse>> createTask(CreateTaskRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    return client.request("/tasks", RequestMethod.POST, request, new CreateTaskResponse(), (Map) null);
  }

  public final Observable<ClientResponse<UpdateTaskResponse>> updateTask(String taskId, UpdateTaskRequest request) {
    Intrinsics.checkNotNullParameter(taskId, "taskId");
    Intrinsics.checkNotNullParameter(request, "request");
    // taskId is inserted into the path as given, with no encoding; for example, "abc" gives
    // /tasks/abc.
    return client.request("/tasks/" + taskId, RequestMethod.PUT, request, new UpdateTaskResponse(), (Map) null);
  }

  public final Observable<ClientResponse<AssignTaskResponse>> assignTask(String taskId, AssignTaskRequest request) {
    Intrinsics.checkNotNullParameter(taskId, "taskId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Uses the same id path as updateTask plus an /assign segment, sent as POST; "abc" gives
    // /tasks/abc/assign.
    return client.request("/tasks/" + taskId + "/assign", RequestMethod.POST, request, new AssignTaskResponse(), (Map) null);
  }

  public final Observable<ClientResponse<DeleteTaskResponse>> deleteTask(String taskId, DeleteTaskRequest request) {
    Intrinsics.checkNotNullParameter(taskId, "taskId");
    Intrinsics.checkNotNullParameter(request, "request");
    // Uses the same path as updateTask, but with DELETE, and it still sends a request object
    // alongside the id.
    return client.request("/tasks/" + taskId, RequestMethod.DELETE, request, new DeleteTaskResponse(), (Map) null);
  }
}
