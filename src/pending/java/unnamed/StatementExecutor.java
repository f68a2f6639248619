/*
 * Runs one SQL statement per entity. Subclasses supply the query text and bind an entity's values;
 * these methods prepare, execute and close the statement and total the affected-row counts. The
 * single-entity form prepares a new statement on each call. The batch forms prepare one statement
 * and reuse it for every non-null entity, resetting it between runs. Every statement is closed
 * through closeFinally with any caught failure, and that failure is rethrown.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class StatementExecutor {
   public abstract String createQuery();

   public abstract void bind(SqliteStatement statement, Object entity);

   public final int handle(SqlConnection connection, Object entity) {
      // A null entity returns 0 without preparing a statement.
      if (entity == null) {
         return 0;
      } else {
         SqliteStatement statement = connection.prepareStatement(this.createQuery());
         Throwable error = null;

         int changes;
         try {
            this.bind(statement, entity);
            statement.execute();
         } catch (Throwable throwable) {
            error = throwable;
            throw throwable;
         } finally {
            // Receives the caught error, or null on success.
            StateFlowFactory.closeFinally(statement, error);
         }

         // Read from the connection after the statement is closed. A failure above skips this,
         // because the rethrow leaves the method.
         changes = ConnectionUtils.affectedRows(connection);
         return changes;
      }
   }

   public final int handleMultiple(SqlConnection connection, Object[] entities) {
      // A null array returns 0. An empty array still prepares and closes a statement, then returns
      // 0.
      if (entities == null) {
         return 0;
      } else {
         SqliteStatement statement = connection.prepareStatement(this.createQuery());
         Throwable error = null;
         int rowsAffected = 0;

         try {
            int index = 0;

            while(true) {
               int length = entities.length;
               if (index >= length) {
                  Unit result = Unit.INSTANCE;
                  break;
               }

               int nextIndex = index + 1;

               Object entity;
               try {
                  entity = entities[index];
               } catch (ArrayIndexOutOfBoundsException exception) {
                  throw new NoSuchElementException(exception.getMessage());
               }

               // Null elements are skipped and add nothing: for [a, null, b], where each entity
               // changes one row, the result is 2.
               if (entity != null) {
                  this.bind(statement, entity);
                  statement.execute();
                  // Resetting lets the same prepared statement be bound and run again for the next
                  // entity.
                  statement.reset();
                  // Counts are summed after each execution. An exception partway through discards
                  // the partial total, and earlier executions are not undone here.
                  rowsAffected += ConnectionUtils.affectedRows(connection);
               }

               index = nextIndex;
            }
         } catch (Throwable throwable) {
            error = throwable;
            throw throwable;
         } finally {
            StateFlowFactory.closeFinally(statement, error);
         }

         return rowsAffected;
      }
   }

   public final int handleMultiple(SqlConnection connection, Iterable<Object> entities) {
      if (entities == null) {
         return 0;
      } else {
         SqliteStatement statement = connection.prepareStatement(this.createQuery());
         Throwable error = null;
         int rowsAffected = 0;

         try {
            Iterator<Object> iterator = entities.iterator();

            // Same loop as the array form, driven by the iterator; null elements are skipped here
            // too.
            while(iterator.hasNext()) {
               Object entity = iterator.next();
               if (entity != null) {
                  this.bind(statement, entity);
                  statement.execute();
                  statement.reset();
                  rowsAffected += ConnectionUtils.affectedRows(connection);
               }
            }

            Unit result = Unit.INSTANCE;
         } catch (Throwable throwable) {
            error = throwable;
            throw throwable;
         } finally {
            StateFlowFactory.closeFinally(statement, error);
         }

         return rowsAffected;
      }
   }
}
