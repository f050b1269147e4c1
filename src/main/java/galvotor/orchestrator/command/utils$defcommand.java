/*
 * Builds a (def name {...}) list from its arguments rather than evaluating anything; the calling
 * form and environment come first and are not used in the result.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

import java.util.Arrays;

public final class utils$defcommand extends RestFn {
    public static final AFn defSymbol = Symbol.intern(null, "def");
    public static final AFn fnSymbol = Symbol.intern("clojure.core", "fn");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword descriptionKeyword = RT.keyword(null, "description");
    public static final Keyword paramsKeyword = RT.keyword(null, "params");
    public static final Keyword fnKeyword = RT.keyword(null, "fn");

    /**
     * Example: name foo, doc "Runs", spec P, args [x] and body ((inc x)) give (def foo {:name
     * "foo" :description "Runs" :params P :fn (clojure.core/fn [x] (inc x))}). :name is
     * String.valueOf of the name, and body is consed after args, so body must be a seq of forms.
     */
    public static Object invokeStatic(Object form, Object env, Object nameVar, Object docString, Object paramSpec, Object args, Object body) {
        return PersistentList.create(Arrays.asList(defSymbol, nameVar, RT.mapUniqueKeys(nameKeyword, String.valueOf(nameVar),
                descriptionKeyword, docString, paramsKeyword, paramSpec, fnKeyword, RT.cons(fnSymbol, RT.cons(args, body)))));
    }

    @Override
    public Object doInvoke(Object form, Object env, Object nameVar, Object docString, Object paramSpec, Object args, Object body) {
        return invokeStatic(form, env, nameVar, docString, paramSpec, args, body);
    }

    @Override
    public int getRequiredArity() {
        // Six fixed parameters come before the rest argument, so doInvoke receives form, env,
        // name, doc, params and args one by one, and body as the collected remainder.
        return 6;
    }
}
