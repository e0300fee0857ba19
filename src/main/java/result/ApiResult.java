package result;

/**
 * The outcome of a token request: app.network2.ApiValueResult (the token) or
 * app.network2.ApiErrorResult (the failure).
 */
public abstract class ApiResult {
}
