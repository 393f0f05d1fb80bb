package youtube;

/** Phone and tablet trailer player; the same player as on TV, driven by touch. */
public class YouTubeMobileFragment extends YouTubeTvFragment {
}
