/*
 * Evaluates one rule condition by resolving an actual value from the given holder and comparing it
 * with a fixed expected value under a named operator. Equality and containment go to the
 * ConditionEvaluator stored in the holder's secondary field. The four ordering operators convert
 * both sides to Double, and startsWith and endsWith build a regular expression. A match returns
 * the shared RuleResult.SUCCESS; every other path, including null values and unknown operators,
 * returns a new RuleResult.
 */
package unnamed;

import com.adobe.marketing.mobile.rulesengine.ConditionEvaluator;

import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

public final class ComparisonCondition implements RuleCondition {

    public final String operator;
    public final ValueHolder expected;
    public final ResultAwaiter2 resolver;

    public ComparisonCondition(
            final ResultAwaiter2 resolver, final String operator, final ValueHolder expected) {
        this.resolver = resolver;
        this.operator = operator;
        this.expected = expected;
    }

    @Override
    public final RuleResult evaluate(final MultiTypeHolder db)
            throws InterruptedException, ExecutionException {
        // Blocks until the resolver yields the actual value; interruption or a failed computation
        // surfaces as the declared InterruptedException or ExecutionException.
        Object actual = this.resolver.await(db);
        final Object expectedValue = this.expected.value;
        final String operator = this.operator;

        // If either actual or expected is null, the comparison fails
        if (actual == null || expectedValue == null) {
            String.format("Comparison %s %s %s returned false", actual, operator, expectedValue);
            return new RuleResult();
        }

        boolean result = false;
        // The holder's secondary field must hold a ConditionEvaluator, or this cast throws
        // ClassCastException; its option decides whether the regex cases add the case-insensitive
        // flag.
        ConditionEvaluator evaluator = (ConditionEvaluator) db.secondary;
        ConditionEvaluator.Option options = evaluator.a;
        switch (operator) {
            case "equals":
                result = evaluator.a(actual, expectedValue);
                break;
            case "notEquals":
                result = !evaluator.a(actual, expectedValue);
                break;
            case "greaterThan":
                // If either conversion returns null, result stays false instead of throwing; e.g.
                // actual converting to 5.0 and expected to 3.0 gives 5.0 > 3.0, so result becomes
                // true.
                Double actualDouble = ConditionEvaluator.c(actual);
                Double expectedDouble = ConditionEvaluator.c(expectedValue);
                if (actualDouble != null && expectedDouble != null && actualDouble.doubleValue() > expectedDouble) {
                    result = true;
                }
                break;
            case "greaterEqual":
                actualDouble = ConditionEvaluator.c(actual);
                expectedDouble = ConditionEvaluator.c(expectedValue);
                if (actualDouble != null && expectedDouble != null && actualDouble.doubleValue() >= expectedDouble) {
                    result = true;
                }
                break;
            case "lessThan":
                actualDouble = ConditionEvaluator.c(actual);
                expectedDouble = ConditionEvaluator.c(expectedValue);
                if (actualDouble != null && expectedDouble != null && actualDouble.doubleValue() < expectedDouble) {
                    result = true;
                }
                break;
            case "lessEqual":
                actualDouble = ConditionEvaluator.c(actual);
                expectedDouble = ConditionEvaluator.c(expectedValue);
                if (actualDouble != null && expectedDouble != null && actualDouble.doubleValue() <= expectedDouble) {
                    result = true;
                }
                break;
            case "startsWith": {
                // Applies only when both sides are Strings; any other pairing leaves result false.
                if (actual instanceof String && expectedValue instanceof String) {
                    String actualText = actual.toString();
                    String expectedText = expectedValue.toString();
                    // String.matches must match the whole string, so the pattern is the optional
                    // (?i) flag, the quoted expected text, then .*; e.g. expected "ab" matches
                    // "abc" but not "xab". Pattern.quote keeps regex characters in the expected
                    // text literal.
                    result = actualText.matches(
                            ActionFactory.prefixed(options != ConditionEvaluator.Option.CASE_INSENSITIVE ? ""
                                            : "(?i)")
                                    .append(Pattern.quote(expectedText))
                                    .append(".*")
                                    .toString());
                }
                break;
            }
            case "endsWith": {
                if (actual instanceof String && expectedValue instanceof String) {
                    String actualText = actual.toString();
                    String expectedText = expectedValue.toString();
                    // Mirror of startsWith: .* comes before the quoted text, so the whole-string
                    // match succeeds only when the actual text ends with the expected text.
                    result = actualText.matches(
                            ActionFactory.joined(options != ConditionEvaluator.Option.CASE_INSENSITIVE ? ""
                                            : "(?i)", ".*")
                                    .append(Pattern.quote(expectedText))
                                    .toString());
                }
                break;
            }
            case "contains":
                result = evaluator.b(actual, expectedValue);
                break;
            case "notContains":
                result = !evaluator.b(actual, expectedValue);
                break;
            // An unknown operator name yields a non-success result rather than an exception.
            default:
                return new RuleResult();
        }
        if (result) {
            return RuleResult.SUCCESS;
        }
        return new RuleResult();
    }
}
