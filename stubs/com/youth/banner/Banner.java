// Stand-in for banner 1.4 (com.youth.banner), written for this project.
// The app only declares a Banner field and never uses it, so this is an empty class.
package com.youth.banner;

public class Banner {
}
