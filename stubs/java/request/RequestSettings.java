// Compile stand-in for library-internal code (Glide RequestOptions built by Glide.RequestOptionsFactory).
package request;

import com.bumptech.glide.request.RequestOptions;

public class RequestSettings extends RequestOptions {
}
