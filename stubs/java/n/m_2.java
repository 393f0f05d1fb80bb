// Compile stand-in for library-internal code (appcompat MenuItemImpl: a_3 = mId).
package n;

public class m_2 {
    public int a_3;
}
