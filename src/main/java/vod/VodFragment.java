package vod;

/** Phone and tablet player, driven by touch on the player view's controls. */
public class VodFragment extends VodPlayerFragment {
}
