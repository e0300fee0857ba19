/*
 * A Volley StringRequest that measures the gap between the device clock and the server's Date
 * header before decoding the body. It stores the gap in the ServerOffset shared with AuthCallback,
 * which reads it when the result is delivered. If the header is absent or unreadable, the offset
 * is 0.
 */
package app.auth;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import shared.ServerOffset;

import com.android.volley.toolbox.StringRequest;

public final class AuthRequest extends StringRequest {
  public final ServerOffset serverOffset;
  public final AuthImpl authImpl;

  public AuthRequest(ServerOffset serverOffset, AuthImpl authImpl, String url, AuthCallback successListener, AuthCallback errorListener) {
    super(url, successListener, errorListener);
    this.serverOffset = serverOffset;
    this.authImpl = authImpl;
  }

  // response : between -30 and 30 sec we consider as server time
  @Override
  public final Response parseNetworkResponse(NetworkResponse response) {
    long timestampDiff = 0L;

    try {
      Map headers = response.headers;
      if (headers != null && headers.get("date") != null) {
        // RFC 1123 date layout with Locale.US, so English day and month names parse whatever the
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
        Object dateHeader = headers.get("date");

        Date date = sdf.parse((String) dateHeader);
        if (date != null) {
          // Whole seconds, device minus server, so a positive value means the device is ahead.
          // Device 1000 and server 940 give 60, which is kept. A gap of 20 falls in the window and
          // becomes 0.
          timestampDiff = System.currentTimeMillis() / 1000L - date.getTime() / 1000L;
          if (timestampDiff <= 30L && timestampDiff >= -30L) {
            timestampDiff = 0L;
          }
        }
      }
    } catch (Exception e) {
      // Any failure, such as an unparseable or non-String header, leaves the offset at 0.
      timestampDiff = 0L;
    }

    // Written before the string parse so the listener sees it at delivery.
    this.serverOffset.offset = timestampDiff;
    return super.parseNetworkResponse(response);
  }
}
