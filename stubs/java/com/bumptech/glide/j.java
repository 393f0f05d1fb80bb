// Compile stand-in for library-internal code (GlideExperiments.Builder: a = the experiments map).
package com.bumptech.glide;

import java.util.Map;

public class j {
    public Map a;
}
