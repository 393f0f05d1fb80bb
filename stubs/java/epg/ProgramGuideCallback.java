// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the guide's
// listener role of its fragment.
package epg;

public interface ProgramGuideCallback {
}
