/*
 * Holder for user chat rows; it adds no views to the shared ViewHolder fields.
 */
package comm.cchong.BloodAssistant.problem;

final class UserViewHolder extends ViewHolder {
    final ProblemAdapter adapter3;

    UserViewHolder(ProblemAdapter problemAdapter){
        super(problemAdapter);
        adapter3 = problemAdapter;
    }

}
