// Compile stand-in for library-internal code (androidx.appcompat MenuBuilder).
package menu;

public class MenuModel {
}
