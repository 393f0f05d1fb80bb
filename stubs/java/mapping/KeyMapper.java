// Compile stand-in for library-internal code (the key mapper a list-combining lambda passes on).
package mapping;

public interface KeyMapper {
}
