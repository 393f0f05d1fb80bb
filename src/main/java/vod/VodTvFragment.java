package vod;

/** TV player; the remote's keys reach the player view through VodActivity. */
public class VodTvFragment extends VodPlayerFragment {
}
