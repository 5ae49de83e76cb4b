// Stand-in for the older Kawa's kawa.lang.Promise: in Kawa 3.1.1 a promise is gnu.mapping.Promise,
// which kawa.lib.misc.force forces by calling the thunk once.
package kawa.lang;

import gnu.mapping.Procedure;

public class Promise extends gnu.mapping.Promise<Object> {
    public Promise(Procedure thunk) {
        super(thunk);
    }
}
