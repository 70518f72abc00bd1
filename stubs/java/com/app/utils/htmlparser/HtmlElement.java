// Stand-in for the app-utils HTML parser (not served): one element of a question's parsed HTML.
// The code only holds lists of them (filled by Gson), and reads no part of one.
package com.app.utils.htmlparser;

public class HtmlElement {
}
