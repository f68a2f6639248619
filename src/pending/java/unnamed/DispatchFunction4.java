/*
 * One Function1 class whose invoke picks one of many unrelated behaviours by the caseId set at
 * construction. The behaviours cover SQL row readers and DAO calls, deletion ranges around a text
 * cursor, restoring an orientation and offset from a saved list, adding link-style ranges and
 * setting a semantics property. They also cover advancing an animation frame, rendering a Kotlin
 * type projection as text, and building time-offset formats. Several format cases build further
 * instances of this class with other case ids, so those branches call into each other. Every
 * branch runs inside one try block so that any Throwable, checked or not, is rethrown unchanged
 * through rethrow.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.o;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.valnedor.sg.channel8news.content.database.dao.TTSCategoryDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.TopicDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KVariance;

public final class DispatchFunction4 implements Function1 {
   /**
    * Ids 0 to 28 have their own branch; any other value, including 29, falls through to the
    * default branch.
    */
   public final int caseId;

   public DispatchFunction4(TypeImpl typeImpl) {
      // The TypeImpl argument is not stored; this constructor always selects case 20, the
      // type-projection renderer.
      this.caseId = 20;
   }

   @Override
   public Object invoke(Object input) {
      try {
         SqliteStatement _stmt;
         switch (this.caseId) {
            case 0:
               SqlConnection _dispatchFunction0_connection = (SqlConnection) input;
               _dispatchFunction0_connection.getClass();
               String _dispatchFunction0__sql = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
               // The statement is closed in the finally block even if step or getText throws, and
               // only then is the list returned.
               _stmt = _dispatchFunction0_connection.prepare(_dispatchFunction0__sql);
               ArrayList _destination;
               try {
                  _destination = new ArrayList();
                  while (_stmt.step()) {
                     // Column 0 of each row is added in row order; DISTINCT in the query already
                     // removes duplicate ids.
                     _destination.add(_stmt.getText(0));
                  }
               } finally {
                  _stmt.close();
               }
               return _destination;
            case 1:
               return TTSCategoryDao_Impl.runQuery((SqlConnection) input);
            case 2:
               ((Float) input).floatValue();
               return Unit.INSTANCE;
            case 3:
               TextEditState backwardState = (TextEditState) input;
               String backwardText = backwardState.value.text;
               long backwardSelection = backwardState.selection;
               SelectionRangeCompanion backwardRange = SelectionRange.Companion;
               // The cursor offset is the low 32 bits of the packed selection; a selection whose
               // low half is 7 gives cursor 7.
               int cursor = (int) (backwardSelection & 4294967295L);
               int offsetByCodePoints;
               // At offset 0 nothing precedes the cursor, so the result becomes -1 and the case
               // returns null.
               if (cursor > 0) {
                  CharacterBreaker breaker = TextBreaks.characterBreaker();
                  if (breaker == null) {
                     offsetByCodePoints = Character.offsetByCodePoints(backwardText, cursor, -1);
                  } else {
                     // The breaker's boundary before the cursor is used when a breaker exists; a
                     // negative answer falls back to stepping back one code point.
                     offsetByCodePoints = breaker.precedingBoundary(cursor - 1, backwardText);
                     if (offsetByCodePoints < 0) {
                        offsetByCodePoints = Character.offsetByCodePoints(backwardText, cursor, -1);
                     }
                  }
               } else {
                  offsetByCodePoints = -1;
               }
               if (offsetByCodePoints == -1) {
                  return null;
               }
               // The deletion length is the cursor minus the boundary, placed in the first
               // argument; cursor 5 and boundary 3 give SurroundingTextDeletion(2, 0).
               return new SurroundingTextDeletion((int) (backwardState.selection & 4294967295L) - offsetByCodePoints, 0);
            case 4:
               TextEditState forwardState = (TextEditState) input;
               String forwardText = forwardState.value.text;
               long forwardSelection = forwardState.selection;
               SelectionRangeCompanion forwardRange = SelectionRange.Companion;
               // A result of -1 means there is no code point after the cursor, so the case returns
               // null.
               int nextOffset = TextBreaks.nextCodePointOffset((int) (forwardSelection & 4294967295L), forwardText);
               if (nextOffset == -1) {
                  return null;
               }
               // Forward deletions put the length in the second argument; cursor 4 and next offset
               // 6 give SurroundingTextDeletion(0, 2).
               return new SurroundingTextDeletion(0, nextOffset - (int) (forwardState.selection & 4294967295L));
            case 5:
               TextEditState wordBeforeState = (TextEditState) input;
               SurroundingTextDeletion wordBeforeResult = null;
               // Cases 5 to 8 share one pattern: a null boundary yields null, otherwise the
               // distance between cursor and boundary is used. For example, cursor 10 and previous
               // word offset 4 give (6, 0).
               Number wordBeforeBoundary = wordBeforeState.previousWordOffset();
               if (wordBeforeBoundary == null) {
                  return wordBeforeResult;
               } else {
                  int wordBeforeValue = wordBeforeBoundary.intValue();
                  long wordBeforeSelection = wordBeforeState.selection;
                  SelectionRangeCompanion wordBeforeRange = SelectionRange.Companion;
                  return new SurroundingTextDeletion((int)(wordBeforeSelection & 4294967295L) - wordBeforeValue, 0);
               }
            case 6:
               TextEditState wordAfterState = (TextEditState) input;
               SurroundingTextDeletion wordAfterResult = null;
               Number wordAfterBoundary = wordAfterState.nextWordOffset();
               if (wordAfterBoundary == null) {
                  return wordAfterResult;
               } else {
                  int wordAfterValue = wordAfterBoundary.intValue();
                  long wordAfterSelection = wordAfterState.selection;
                  SelectionRangeCompanion wordAfterRange = SelectionRange.Companion;
                  return new SurroundingTextDeletion(0, wordAfterValue - (int)(wordAfterSelection & 4294967295L));
               }
            case 7:
               TextEditState lineBeforeState = (TextEditState) input;
               SurroundingTextDeletion lineBeforeResult = null;
               Number lineBeforeBoundary = lineBeforeState.lineStartOffset();
               if (lineBeforeBoundary == null) {
                  return lineBeforeResult;
               } else {
                  int lineBeforeValue = lineBeforeBoundary.intValue();
                  long lineBeforeSelection = lineBeforeState.selection;
                  SelectionRangeCompanion lineBeforeRange = SelectionRange.Companion;
                  return new SurroundingTextDeletion((int)(lineBeforeSelection & 4294967295L) - lineBeforeValue, 0);
               }
            case 8:
               TextEditState lineAfterState = (TextEditState) input;
               SurroundingTextDeletion lineAfterResult = null;
               Number lineAfterBoundary = lineAfterState.lineEndOffset();
               if (lineAfterBoundary == null) {
                  return lineAfterResult;
               } else {
                  int lineAfterValue = lineAfterBoundary.intValue();
                  long lineAfterSelection = lineAfterState.selection;
                  SelectionRangeCompanion lineAfterRange = SelectionRange.Companion;
                  return new SurroundingTextDeletion(0, lineAfterValue - (int)(lineAfterSelection & 4294967295L));
               }
            case 9:
               List savedValues = (List) input;
               Object saver = o.g;
               // The saved list must have at least two entries: index 1 is a Boolean picking
               // Vertical when true, and index 0 is the Float offset. getClass throws on a null
               // entry.
               Object verticalFlag = savedValues.get(1);
               verticalFlag.getClass();
               Orientation orientation = ((Boolean) verticalFlag).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
               Object offsetValue = savedValues.get(0);
               offsetValue.getClass();
               float offset = (Float) offsetValue;
               return new o(orientation, offset);
            case 10:
               InputSession session = (InputSession) input;
               return Unit.INSTANCE;
            case 11:
               LayoutSnapshot snapshot = (LayoutSnapshot) input;
               return Unit.INSTANCE;
            case 12:
               Range range = (Range) input;
               Object item = range.item;
               // Only a StyledLink with at least one of its four styles set gets an extra range;
               // any other item is returned alone in a one-element list.
               if (item instanceof StyledLink) {
                  TextSpanStyle linkStyles = ((StyledLink) item).styles();
                  if (linkStyles != null
                     && (linkStyles.style != null || linkStyles.focusedStyle != null || linkStyles.hoveredStyle != null || linkStyles.pressedStyle != null)) {
                     Object linkItem = range.item;
                     linkItem.getClass();
                     TextSpanStyle styles = ((StyledLink) linkItem).styles();
                     SpanStyleSpec spanStyle;
                     // When the link has no base style, a default SpanStyleSpec is used, so the
                     // extra range is still produced.
                     if (styles == null || (spanStyle = styles.style) == null) {
                        spanStyle = new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65535);
                     }
                     // The original range stays first and the style range covers the same start
                     // and end.
                     Range[] elements = new Range[]{range, new Range(spanStyle, range.start, range.end)};
                     return CollectionsHelper.listOf(elements);
                  }
               }
               return CollectionsHelper.listOf(new Range[]{range});
            case 13:
               SemanticsReceiver receiver = (SemanticsReceiver) input;
               SemanticsProperties.a.getClass();
               androidx.compose.ui.semantics.d property = SemanticsProperties.C;
               Unit unit = Unit.INSTANCE;
               // Sets semantics property C on the receiver with Unit as its value.
               receiver.set(property, unit);
               return unit;
            case 14:
               ContextMenuNode contextMenuNode = (ContextMenuNode) input;
               return Boolean.TRUE;
            case 15:
               return TopicDao_Impl.runDeleteUnusedTopics((SqlConnection) input);
            case 16:
               _stmt = (SqliteStatement) input;
               _stmt.getClass();
               // Returns whether step produced a row.
               return _stmt.step();
            case 17:
               androidx.compose.animation.core.e _dispatchFunction17_exec = (androidx.compose.animation.core.e) input;
               // The frame time is read before the parent callback; only if the callback changed
               // f_2 is the animation state below updated.
               long _dispatchFunction17_lastFrameTimeNanos = _dispatchFunction17_exec.f_2;
               AnimationObserver _dispatchFunction17_parent = _dispatchFunction17_exec.h;
               if (_dispatchFunction17_parent != null) {
                  _dispatchFunction17_parent.onFrame(_dispatchFunction17_exec, androidx.compose.animation.core.f.a, _dispatchFunction17_exec.g);
               }
               long _dispatchFunction17_frameTime = _dispatchFunction17_exec.f_2;
               if (_dispatchFunction17_lastFrameTimeNanos != _dispatchFunction17_frameTime) {
                  FrameAnimationState _dispatchFunction17_anim = _dispatchFunction17_exec.o;
                  if (_dispatchFunction17_anim != null) {
                     // A start time later than the new frame time calls l(); otherwise the frame
                     // time is recorded on the animation.
                     if (_dispatchFunction17_anim.startTimeNanos > _dispatchFunction17_frameTime) {
                        _dispatchFunction17_exec.l();
                     } else {
                        _dispatchFunction17_anim.lastFrameTimeNanos = _dispatchFunction17_frameTime;
                        if (_dispatchFunction17_anim.dwellTime == null) {
                           // With no dwell time, the play time becomes (1 - easing at 0) times
                           // f_2, rounded; an easing value of 0.25 and f_2 of 1000 give 750.
                           _dispatchFunction17_anim.playTimeNanos = DensityConverter.roundToLong((1.0 - _dispatchFunction17_anim.easing.transform(0)) * _dispatchFunction17_exec.f_2);
                        }
                     }
                  } else if (_dispatchFunction17_frameTime != 0L) {
                     // With no animation state, o() runs only when the frame time is non-zero.
                     _dispatchFunction17_exec.o();
                  }
               }
               return Unit.INSTANCE;
            case 18:
               _stmt = (SqliteStatement) input;
               _stmt.getClass();
               SetBuilder _dispatchFunction18_destination = new SetBuilder();
               while (_stmt.step()) {
                  // Column 0 is read as a long and narrowed to int, so values outside the int
                  // range wrap. Duplicate values collapse in the set.
                  _dispatchFunction18_destination.add((int) _stmt.getLong(0));
               }
               return SetBuilders.build(_dispatchFunction18_destination);
            case 19:
               return TtsPlaylistDao_Impl.runGetAll((SqlConnection) input);
            case 20:
               TypeProjection projection = (TypeProjection) input;
               projection.getClass();
               KVariance _dispatchFunction20_variance = projection.variance;
               String rendered = null;
               // A null variance is rendered as the star projection "*".
               if (_dispatchFunction20_variance == null) {
                  rendered = "*";
               } else {
                  TypeDescriptor _dispatchFunction20_type = projection.type;
                  TypeImpl typeImpl = null;
                  if (_dispatchFunction20_type instanceof TypeImpl) {
                     typeImpl = (TypeImpl) _dispatchFunction20_type;
                  }

                  String kind;
                  if (typeImpl != null) {
                     // A TypeImpl renders through render(true); any other type goes through
                     // String.valueOf, which yields "null" for a null type.
                     kind = typeImpl.render(true);
                  } else {
                     kind = String.valueOf(_dispatchFunction20_type);
                  }

                  // Ordinals follow KVariance order INVARIANT, IN, OUT; OUT with kind
                  // "kotlin.String" renders "out kotlin.String".
                  switch (_dispatchFunction20_variance.ordinal()) {
                     case 0:
                        rendered = kind;
                        break;
                     case 1:
                        rendered = "in ".concat(kind);
                        break;
                     case 2:
                        rendered = "out ".concat(kind);
                        break;
                     default:
                        SetListener.failUnreachable();
                  }
               }

               return rendered;
            case 21:
               Pair pair = (Pair) input;
               pair.getClass();
               String first = (String) pair.a;
               Object second = pair.b;
               // A pair ("a", 1) becomes "a=1", and ("a", null) becomes just "a".
               return second != null ? first + '=' + second : first;
            case 22:
               FormatBuilder _dispatchFunction22_builder = (FormatBuilder) input;
               _dispatchFunction22_builder.getClass();
               // Appends a ':' separator followed by seconds; case 28 uses this as its optional
               // tail.
               FormatBuilders.appendChar(_dispatchFunction22_builder, ':');
               FormatBuilder.appendSeconds(_dispatchFunction22_builder);
               return Unit.INSTANCE;
            case 23:
               FormatBuilder _dispatchFunction23_builder = (FormatBuilder) input;
               _dispatchFunction23_builder.getClass();
               FormatBuilder.appendSeconds(_dispatchFunction23_builder);
               return Unit.INSTANCE;
            case 24:
               FormatAppender _dispatchFunction24_appender = (FormatBuilder) input;
               _dispatchFunction24_appender.getClass();
               _dispatchFunction24_appender.appendText("z");
               return Unit.INSTANCE;
            case 25:
               FormatBuilder _dispatchFunction25_builder = (FormatBuilder) input;
               _dispatchFunction25_builder.getClass();
               // Wraps the case 28 format (hours, ':', minutes, optional seconds) in an optional
               // section, with "Z" as its second argument.
               FormatBuilders.optional(_dispatchFunction25_builder, "Z", new DispatchFunction4(28));
               return Unit.INSTANCE;
            case 26:
               FormatAppender _dispatchFunction26_appender = (FormatBuilder) input;
               _dispatchFunction26_appender.getClass();
               _dispatchFunction26_appender.appendText("z");
               return Unit.INSTANCE;
            case 27:
               FormatBuilder _dispatchFunction27_builder = (FormatBuilder) input;
               _dispatchFunction27_builder.getClass();
               // Same as case 25 but wraps the case 29 format.
               FormatBuilders.optional(_dispatchFunction27_builder, "Z", new DispatchFunction4(29));
               return Unit.INSTANCE;
            case 28:
               FormatBuilder _dispatchFunction28_builder = (FormatBuilder) input;
               _dispatchFunction28_builder.getClass();
               FormatBuilder.appendHours(_dispatchFunction28_builder);
               FormatBuilders.appendChar(_dispatchFunction28_builder, ':');
               FormatBuilder.appendMinutes(_dispatchFunction28_builder);
               // The seconds part comes from case 22 inside an optional section with an empty
               // string argument.
               FormatBuilders.optional(_dispatchFunction28_builder, "", new DispatchFunction4(22));
               return Unit.INSTANCE;
            default:
               FormatBuilder _dispatchFunction29_builder = (FormatBuilder) input;
               _dispatchFunction29_builder.getClass();
               FormatBuilder.appendHours(_dispatchFunction29_builder);
               // The default branch appends hours, then an optional part built by
               // FormatStepFunction(0).
               FormatBuilders.optional(_dispatchFunction29_builder, "", new FormatStepFunction(0));
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // rethrow never returns normally; the throw keeps the compiler satisfied that this branch
         // ends.
         throw rethrow(thrown);
      }
   }

   public DispatchFunction4(int caseId) {
      this.caseId = caseId;
   }

   /**
    * The unchecked cast to the type variable lets any Throwable, checked or not, be thrown from a
    * method that declares no checked exceptions.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      throw (T) exception;
   }
}
